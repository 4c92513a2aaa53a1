/*
 * Binds a banner view model to a layout whose root is a ConstraintLayout holding a single
 * ImageButton. Setting the model, or a change to its observable thumbnailUrl, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, loads the
 * URL into the button through ImageViewBindings.loadImageOrResource, and on a full invalidation
 * attaches a click listener. A click routes through ClickHandler back to onClick, which calls
 * showCurrent on the current model when one is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ImageViewBindings;
import app.binding.adapters.ObservableString;
import callback.ClickHandler;

import kr.obdafen.bandi.banner.BannerViewModel;

public class CloseButtonBinding extends AbstractBannerBinding implements ClickHandler.Listener {

    /**
     * With no included layouts and no id-mapped views, mapBindings finds both bound views (index 0
     * the root, index 1 the button) by their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final ImageButton mboundView1;
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1;

    public CloseButtonBinding(DataBindingComponent bindingComponent, View root) {
        // The count 2 sizes the bindings array for indices 0 and 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CloseButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observable slot, id 0, which executeBindings uses for
        // thumbnailUrl.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The binding tags are no longer needed once the views are resolved, so they are cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Sets every bit so the first executeBindings pass binds the image and the click listener.
        invalidateAll();
    }

    /**
     * Only field id 0, the id reported when the observable as a whole changes, marks bit 0x1; any
     * other id returns false and requests no rebind.
     */
    private boolean onChangeBannerViewModelThumbnailUrl(ObservableString bannerViewModelThumbnailUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBannerViewModelThumbnailUrl((ObservableString) object, fieldId);
        }
        return false;
    }

    @Override
    public void setBannerViewModel(BannerViewModel bannerViewModel) {
        this.mBannerViewModel = bannerViewModel;
        synchronized (this) {
            // Bit 0x2 records a new model so the next pass re-reads thumbnailUrl from it and
            // re-registers slot 0.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told about property id 3 before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 replaces, rather than adds to, any pending bits; since the binding mask 7
            // includes 4, all views are rebound.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving while views are updated sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String bannerViewModelThumbnailUrlGet = null;
        ObservableField bannerViewModelThumbnailUrl = null;
        BannerViewModel bannerViewModel = mBannerViewModel;

        // Mask 7 covers a URL change (0x1), a new model (0x2) and full invalidation (0x4); e.g.
        // with only 0x1 set, 1 & 7 = 1, so the URL is still re-read.
        if ((dirtyFlags & 7) != 0) {
                if (bannerViewModel != null) {
                    // read bannerViewModel.thumbnailUrl
                    bannerViewModelThumbnailUrl = bannerViewModel.thumbnailUrl;
                }
                // Points slot 0 at the model's current thumbnailUrl; with a null model it passes
                // null, so the earlier observable stops reporting into this binding.
                updateRegistration(0, bannerViewModelThumbnailUrl);

                if (bannerViewModelThumbnailUrl != null) {
                    // read bannerViewModel.thumbnailUrl.get()
                    bannerViewModelThumbnailUrlGet = (String) bannerViewModelThumbnailUrl.get();
                }
        }
        // The listener is attached only on full invalidation because the listener object never
        // changes afterwards.
        if ((dirtyFlags & 4) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 7) != 0) {
                // A null URL, from a missing model or an empty field, is still passed on, leaving
                // the adapter to decide what the button shows.
                ImageViewBindings.loadImageOrResource(this.mboundView1, bannerViewModelThumbnailUrlGet);
        }
    }
    // Listeners
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        BannerViewModel bannerViewModel = mBannerViewModel;
        // bannerViewModel != null
        boolean bannerViewModelJavaLangObjectNull = false;

        bannerViewModelJavaLangObjectNull = (bannerViewModel) != (null);
        // With no model bound the click is ignored.
        if (bannerViewModelJavaLangObjectNull) {
            bannerViewModel.showCurrent();
        }
    }
}
