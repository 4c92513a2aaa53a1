/*
 * Base binding for a settings layout that exposes a list view, two radio groups and eight radio
 * buttons as final public fields, so callers can reach them directly. It declares no bindable
 * variable, and the subclass only locates the views and hands them to this constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSettingsBinding extends ViewDataBinding {
    @NonNull
    public final ListView listView;

    @NonNull
    public final RadioButton radio1;

    @NonNull
    public final RadioButton radio12;

    @NonNull
    public final RadioButton radio14;

    @NonNull
    public final RadioButton radio16;

    @NonNull
    public final RadioButton radio2;

    @NonNull
    public final RadioButton radio4;

    @NonNull
    public final RadioButton radio6;

    @NonNull
    public final RadioButton radio8;

    @NonNull
    public final RadioGroup radioGroup5;

    @NonNull
    public final RadioGroup radioGroupX;

    /**
     * The parameter order is fixed here and differs from the order of view indices in the
     * subclass's lookup table. A subclass must therefore pass each view by name, not by index
     * position.
     */
    protected AbstractSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ListView listView, RadioButton radio1, RadioButton radio12, RadioButton radio14,
            RadioButton radio16, RadioButton radio2, RadioButton radio4, RadioButton radio6,
            RadioButton radio8, RadioGroup radioGroup5, RadioGroup radioGroupX) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.radio1 = radio1;
        this.radio12 = radio12;
        this.radio14 = radio14;
        this.radio16 = radio16;
        this.radio2 = radio2;
        this.radio4 = radio4;
        this.radio6 = radio6;
        this.radio8 = radio8;
        this.radioGroup5 = radioGroup5;
        this.radioGroupX = radioGroupX;
    }

}
