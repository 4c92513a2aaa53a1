/*
 * Binds the item variant of the key-takeaways layout. The web view is loaded with the delegate's
 * content, and the title button forwards clicks to the delegate's onCloseClick. A ClickHandler
 * built in the constructor is attached to the button only on passes after a full invalidation, and
 * it routes clicks back to onClick. The layout includes no top-navigation bar, so that slot in the
 * base class stays null. setState only stores the model in the base field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingAdapters;
import navigation.TopNavigationViewModel;
import callback.ClickHandler;
import kr.obdafen.bandi.keytakeaways.KeyTakeAwaysDelegateEx;
import v.Button;
import v.TextView;

import kr.obdafen.bandi.R;
public class KeyTakeawaysItemBinding extends KeyTakeawaysBaseBinding implements ClickHandler.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit 4 means the delegate was set, and bit 8 means a full invalidation. The initial -1 is
     * replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Created once in the constructor and calls back into onClick on this binding with flag 1.
     */
    private final View.OnClickListener mboundView11;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 3 to 8 are found by id. Slots 0 to 2 are the root, title button and web view,
        // whose tags the constructor clears.
        viewsWithIds.put(R.id.secondPanel, 3);
        viewsWithIds.put(R.id.topLayout, 4);
        viewsWithIds.put(R.id.select_channel_titleView, 5);
        viewsWithIds.put(R.id.divider, 6);
        viewsWithIds.put(R.id.actionsLayout, 7);
        viewsWithIds.put(R.id.key_takeaways_layout_closeButton, 8);
    }

    public KeyTakeawaysItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private boolean onChangeTopNavigation(PlayerBarBinding TopNavigation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopNavigation((PlayerBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setKeyTakeaways(@Nullable KeyTakeAwaysDelegateEx keyTakeaways) {
        this.mKeyTakeaways = keyTakeaways;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Only this setter marks a bit and requests a rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable TopNavigationViewModel state) {
        this.mState = state;
    }

    @Override
    public final void onClick(int flag, View v) {
        // The field is read once into a local, so the null check and the call use the same
        // reference. With no delegate, the click is ignored.
        KeyTakeAwaysDelegateEx keyTakeawaysActivity = this.mKeyTakeaways;
        if (keyTakeawaysActivity != null) {
            keyTakeawaysActivity.onCloseClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        KeyTakeAwaysDelegateEx keyTakeaways = this.mKeyTakeaways;
        // Mask 12 is bits 4 and 8. For example, flags 4 gives 4 & 12 = 4, so the content is
        // reloaded with the new delegate's text.
        long keyTakeawaysFlags = 12 & dirtyFlags;
        String str = null;
        if (keyTakeawaysFlags != 0 && keyTakeaways != null) {
            str = keyTakeaways.getWebContent();
        }
        // Only invalidateAll sets bit 8, so the listener is attached on the first pass and not
        // again when just the delegate changes.
        if ((dirtyFlags & 8) != 0) {
            this.titleButton.setOnClickListener(this.mboundView11);
        }
        if (keyTakeawaysFlags != 0) {
            ViewBindingAdapters.loadWebContent(this.webView, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is no nested binding to invalidate, so only this layout's catch-all bit is
            // set.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    private KeyTakeawaysItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 is the close button, 5 the title, 1 the title button, 6 the divider, 4 and 3 the
        // constraint layouts, 2 the web view and 7 the actions. The top-navigation argument is
        // null.
        super(bindingComponent, root, 1, (Button) bindings[8], (TextView) bindings[5], (ImageButton) bindings[1], (View) bindings[6], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[3], null, (WebView) bindings[2], (LinearLayout) bindings[7]);
        this.titleButton.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the listener exists before any binding pass tries to set
        // it on the button.
        this.mboundView11 = new ClickHandler(this, 1);
        invalidateAll();
    }
}
