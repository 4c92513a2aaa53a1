/*
 * Binds a script text panel whose hint text is driven by a ScriptTextDelegate and whose close
 * button calls back into it. Setting the delegate marks bit 0x1 and asks for a rebind;
 * executeBindings then calls refreshText and shows the result as the hint. One ClickHandler on the
 * close button calls markStopped on the current delegate. The TopNavigationViewModel variable is
 * stored but sets no bit, so it does not affect the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import navigation.TopNavigationViewModel;

import kr.obdafen.bandi.scriptText.ScriptTextDelegate;

import v.TextView;

import kr.obdafen.bandi.R;
public class ScriptTextItemBinding extends ScriptTextBaseBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Four views are found by resource id and placed in slots 3 to 6, while slots 1 and 2 (the
        // close button and the hint) come from layout tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.secondPanel, 3);
        viewsWithIds.put(R.id.topLayout, 4);
        viewsWithIds.put(R.id.select_channel_titleView, 5);
        viewsWithIds.put(R.id.divider, 6);
    }
    // views
    private final FrameLayout rootLayout;
    // listeners
    private final View.OnClickListener mCallback6;

    public ScriptTextItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are seven slots: 0 root frame, 1 close button, 2 hint text, 3 second panel, 4
        // first panel, 5 title, 6 divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    private ScriptTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // contentFrame and footerDivider are passed as null, so those inherited fields stay null
        // for this layout.
        super(bindingComponent, root, 0
            , null
            , (TextView) bindings[5]
            , (ImageButton) bindings[1]
            , (View) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[3]
            , null
            , (TextView) bindings[2]
            );
        // Only tagged views have their tags cleared; views found by id keep their tags.
        this.closeButton.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickHandler(this, 1);
        // The close button's handler was created with source id 1; onClick ignores the id because
        // this binding has a single click source.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which lies in both the 0x4 and 0x5 masks, so the listener and
                // the hint are both applied on the next pass.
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
    public void setScriptText(ScriptTextDelegate ScriptText) {
        this.mScriptText = ScriptText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setDownloadItem(TopNavigationViewModel Item) {
        // Only stores the value; no bit is set and no rebind follows.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ScriptTextDelegate scriptText = mScriptText;
        String scriptTextRefreshText = null;

        // Mask 0x5 means a new delegate or a full invalidate. refreshText is called once per such
        // pass, and a null delegate sets the hint to null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (scriptText != null) {
                    scriptTextRefreshText = scriptText.refreshText();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                this.closeButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                this.hintText.setHint(scriptTextRefreshText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ScriptTextDelegate scriptText = mScriptText;

        // scriptText != null
        boolean scriptTextJavaLangObjectNull = false;

        // The current delegate is read at click time; if it is null the click does nothing.
        scriptTextJavaLangObjectNull = (scriptText) != (null);
        if (scriptTextJavaLangObjectNull) {
            scriptText.markStopped();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scriptText
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
