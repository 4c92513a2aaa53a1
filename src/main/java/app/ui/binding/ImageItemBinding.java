/*
 * Abstract base for item bindings that exposes one ImageView and keeps the current
 * EtcItemViewModel in a protected field, which a subclass sets through setEtcSelect and reads
 * while binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import kr.obdafen.bandi.etcselect.EtcItemViewModel;

public abstract class ImageItemBinding extends ViewDataBinding {
    public final ImageView icon;
    protected EtcItemViewModel etcSelect;

    protected ImageItemBinding(final Object bindingComponent, final View root, final int localFieldCount,
                               final ImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
    }

    public abstract void setEtcSelect(final EtcItemViewModel etcSelect);
}
