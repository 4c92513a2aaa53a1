/*
 * Binds the selection list screen. Its only data-bound part is an included top navigation bar,
 * which receives the TopNavigationViewModel. The view id map finds the radio groups, buttons, list
 * view and frame layout so that the base class can expose them. setEtcSelect sets bit 0 and
 * invalidateAll sets bit 1; executeBindings forwards the model when either bit is set and then
 * runs the include's pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import navigation.TopNavigationViewModel;

import kr.obdafen.bandi.R;
public class EtcSelectScreenBinding extends EtcSelectListBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    private long dirtyFlags;

    private final ConstraintLayout rootLayout;
    private final PlayerBarBinding topNavigation;

    static {
        // Fifteen slots: 0 is the root, slot 1 hosts include_top_navigation at slot 2, and slots 3
        // to 14 are the views found by id below.
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES.setIncludes(1, new String[]{"include_top_navigation"}, new int[]{2}, new int[]{R.layout.include_top_navigation});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.radioGroupX, 3);
        VIEW_ID_MAP.put(R.id.radio1, 4);
        VIEW_ID_MAP.put(R.id.radio12, 5);
        VIEW_ID_MAP.put(R.id.radio14, 6);
        VIEW_ID_MAP.put(R.id.radio16, 7);
        VIEW_ID_MAP.put(R.id.radioGroup5, 8);
        VIEW_ID_MAP.put(R.id.radio2, 9);
        VIEW_ID_MAP.put(R.id.radio4, 10);
        VIEW_ID_MAP.put(R.id.radio6, 11);
        VIEW_ID_MAP.put(R.id.radio8, 12);
        VIEW_ID_MAP.put(R.id.listView, 13);
        VIEW_ID_MAP.put(R.id.frameLayout, 14);
    }

    public EtcSelectScreenBinding(DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15,
                INCLUDES, VIEW_ID_MAP));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    private EtcSelectScreenBinding(final DataBindingComponent bindingComponent, final View root,
                                   final Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. Slot 13 is the
        // list view and 14 the frame layout; slots 4 to 7 and 9 to 12 are the buttons. Slot 8
        // becomes radioGroup1, slot 3 becomes radioGroup2, and slot 1 becomes frameLayout2.
        super(bindingComponent, root, 0
                , (ListView)bindings[13], (FrameLayout)bindings[14], (RadioButton)bindings[4], (RadioButton)bindings[5], (RadioButton)bindings[6]
                , (RadioButton)bindings[7], (RadioButton)bindings[9], (RadioButton)bindings[10]
                , (RadioButton)bindings[11], (RadioButton)bindings[12], (RadioGroup)bindings[8], (RadioGroup)bindings[3]
                , (FrameLayout)bindings[1]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.topNavigation = (PlayerBarBinding)bindings[2];
        this.setContainedBinding(this.topNavigation);
        // frameLayout2 is slot 1, the view that carries the include, so its tag is cleared through
        // the base field.
        this.frameLayout2.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setEtcSelect(final TopNavigationViewModel etcSelect) {
        this.etcSelect = etcSelect;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final TopNavigationViewModel etcSelect = this.etcSelect;
        // bit 0: view model changed, bit 1: everything invalidated
        if ((0x3L & dirtyFlags) != 0x0L) {
            // After construction the flags are 2, so the first pass always gives the include the
            // current model, which is null if setEtcSelect has not run.
            this.topNavigation.setSettingViewModel(etcSelect);
        }
        // Applies the include's pending bindings in this pass, so the bar shows the model just
        // set.
        ViewDataBinding.executeBindingsOn(this.topNavigation);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0x0L) {
                return true;
            }
        }
        // Pending when this binding has bits set or when the navigation include still has work.
        return this.topNavigation.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 replaces any pending bits; the include is also invalidated so it rebinds all
            // of its views.
            this.dirtyFlags = 2L;
        }
        this.topNavigation.invalidateAll();
        super.requestRebind();
    }
}
