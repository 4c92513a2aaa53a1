/*
 * Abstract base for the selection list screen. It keeps a list view, two frame layouts, two radio
 * groups and eight radio buttons as public final fields, along with the TopNavigationViewModel
 * that a subclass sets through setEtcSelect. The constructor only stores the views it is given,
 * one to one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import navigation.TopNavigationViewModel;

public abstract class EtcSelectListBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final RadioButton radioButton3;
    public final RadioButton radioButton4;
    public final RadioButton radioButton5;
    public final RadioButton radioButton6;
    public final RadioButton radioButton7;
    public final RadioButton radioButton8;
    public final RadioGroup radioGroup1;
    public final RadioGroup radioGroup2;
    public final ListView listView;
    public final FrameLayout frameLayout2;
    /**
     * Protected so a subclass can store it in setEtcSelect and read it back in its bindings.
     */
    protected TopNavigationViewModel etcSelect;

    /**
     * The parameters put listView first, then the frame layout, buttons, groups and frameLayout2.
     * Callers pass views by position, so any reordering here must be matched in every subclass
     * call.
     */
    protected EtcSelectListBinding(final Object bindingComponent, final View root, final int localFieldCount, final ListView listView,
                                   final FrameLayout frameLayout, final RadioButton radioButton1, final RadioButton radioButton2, final RadioButton radioButton3, final RadioButton radioButton4, final RadioButton radioButton5,
                                   final RadioButton radioButton6, final RadioButton radioButton7, final RadioButton radioButton8, final RadioGroup radioGroup1, final RadioGroup radioGroup2,
                                   final FrameLayout frameLayout2) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
        this.frameLayout = frameLayout;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.radioButton5 = radioButton5;
        this.radioButton6 = radioButton6;
        this.radioButton7 = radioButton7;
        this.radioButton8 = radioButton8;
        this.radioGroup1 = radioGroup1;
        this.radioGroup2 = radioGroup2;
        this.frameLayout2 = frameLayout2;
    }

    /**
     * Implementations store the model and mark it for the next binding pass.
     */
    public abstract void setEtcSelect(final TopNavigationViewModel etcSelect);
}
