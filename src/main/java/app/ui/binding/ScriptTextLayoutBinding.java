/*
 * Binds a script text screen with a content frame, a hint text and an included top navigation bar.
 * The ScriptTextDelegate drives the hint through refreshText, and the TopNavigationViewModel is
 * forwarded to the bar's setSettingViewModel. Each setter marks its own bit and asks for a rebind;
 * executeBindings applies the marked values and then runs the bar's pending bindings. Invalidation
 * and pending checks also cover the included bar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import navigation.TopNavigationViewModel;

import kr.obdafen.bandi.scriptText.ScriptTextDelegate;

import v.TextView;

import kr.obdafen.bandi.R;
public class ScriptTextLayoutBinding extends ScriptTextBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // There are five slots. The frame at slot 1 contains include_top_navigation, whose binding
        // lands in slot 3, and footerDivider is found by id at slot 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(1, 
            new String[] {"include_top_navigation"},
            new int[] {3},
            new int[] {R.layout.include_top_navigation});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.footerDivider, 4);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final PlayerBarBinding topNavigation;

    public ScriptTextLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private ScriptTextLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only contentFrame, footerDivider and hintText exist in this layout. The title, close
        // button, divider and both panels are passed as null and stay null here.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , null
            , null
            , null
            , null
            , null
            , (View) bindings[4]
            , (TextView) bindings[2]
            );
        this.contentFrame.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topNavigation = (PlayerBarBinding) bindings[3];
        // Linking the bar as a contained binding makes the bar's rebind requests go through this
        // binding.
        setContainedBinding(this.topNavigation);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bar is invalidated as well, since its views are not covered by this
                // binding's flags.
                mDirtyFlags = 0x4L;
        }
        topNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topNavigation.hasPendingBindings()) {
            return true;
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
        this.mItem = Item;
        // Bit 0x2 lies only in mask 0x6, so a new item is forwarded to the bar without calling
        // refreshText again.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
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
        TopNavigationViewModel item = mItem;
        String scriptTextRefreshText = null;

        // Example: after invalidateAll only bit 0x4 is set, and it matches both 0x5 and 0x6. The
        // hint is refreshed and the item forwarded even if either value is null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (scriptText != null) {
                    scriptTextRefreshText = scriptText.refreshText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                this.topNavigation.setSettingViewModel(item);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                this.hintText.setHint(scriptTextRefreshText);
        }
        // Runs after setSettingViewModel so the bar applies the forwarded item in this same pass.
        executeBindingsOn(topNavigation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scriptText
        flag 1 (0x2L): item
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
