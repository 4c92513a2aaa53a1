/*
 * Binds a banner layout's play button to a BannerViewModel: the button shows the image named by
 * the model's imageUrl field, and a tap asks the model to show its current item. A new model, a
 * change in the observed field and a full invalidation each set one bit in mDirtyFlags and request
 * a rebind. executeBindings later takes a snapshot of those bits and updates only what they cover.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ImageViewBindings;
import app.binding.adapters.ObservableString;
import callback.ClickHandler;
import kr.obdafen.bandi.banner.BannerViewModel;

public class BannerBinding extends AbstractBannerBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private final View.OnClickListener clickListener;

    @NonNull
    private final ImageButton playButton;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 means the observed field changed, 0x2 a new model, 0x4 a full rebind. The all-ones
     * start value is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are located: the root layout at index 0 and the play button at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playButton = (ImageButton) bindings[1];
        this.playButton.setTag(null);
        setRootTag(root);
        this.clickListener  = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the image as dirty; any other id returns false and schedules nothing.
     */
    private boolean onChangeTitle(ObservableString Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setBannerViewModel(@Nullable BannerViewModel bannerViewModel) {
        this.mBannerViewModel = bannerViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change that lands while the views update
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String   bannerViewModelTitleGet;
        ObservableField<String> bannerViewModelTitle;
        BannerViewModel bannerViewModel = mBannerViewModel;
        bannerViewModelTitleGet = null;
        bannerViewModelTitle = null;

        // Any of the three bits rereads the image field. For example, a new model (0x2) gives 0x2
        // & 0x7 = 2, so the field is fetched and registered again.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (bannerViewModel != null) {
                        // read bannerViewModel.imageUrl
                        bannerViewModelTitle = bannerViewModel.imageUrl;
                    }
                    // Registering again moves the change listener in slot 0 to the current model's
                    // field, or drops it when the model or the field is null.
                    updateRegistration(0, bannerViewModelTitle);

                if (bannerViewModelTitle != null) {
                    // read bannerViewModel.imageUrl.get()
                    bannerViewModelTitleGet = bannerViewModelTitle.get();
                }
        }
        // The click listener is attached only on a full rebind, which the constructor triggers,
        // not on each model change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.playButton.setOnClickListener(this.clickListener);

        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindings.loadImageOrResource(this.playButton, bannerViewModelTitleGet);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        BannerViewModel bannerViewModel = this.mBannerViewModel;
        // A tap with no model set is ignored.
        if (bannerViewModel != null) {

            bannerViewModel.showCurrent();
            }
    }
}
