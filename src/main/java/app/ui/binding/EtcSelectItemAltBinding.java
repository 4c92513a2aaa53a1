/*
 * Binds one selectable row to an EtcItemViewModel. The label shows the item's observable title,
 * and the two image views get opposite visibility values taken from its observable selected flag.
 * A click on either image calls observe() on the item. The title and selected observables are
 * registered as local fields 0 and 1, so their changes come back through onFieldChange, set bit 0
 * or bit 1 and cause a rebind. setEtcSelect sets bit 2, which refreshes both.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

import v.TextView;

import app.binding.adapters.ObservableString;
import app.binding.adapters.ViewBindingAdapters;
import kr.obdafen.bandi.etcselect.EtcItemViewModel;
import callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EtcSelectItemAltBinding extends ImageItemBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    private long dirtyFlags;

    private final ConstraintLayout rootLayout;
    private final GifImageView iconView;
    private final TextView labelView;

    private final View.OnClickListener selectClickListener;
    private final View.OnClickListener cancelClickListener;

    public EtcSelectItemAltBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root, the base class's icon ImageView, a GifImageView and a label
        // TextView. There are no includes and no id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                EtcSelectItemAltBinding.INCLUDES, EtcSelectItemAltBinding.VIEW_ID_MAP));
    }

    private EtcSelectItemAltBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // Two local fields: slot 0 tracks the title and slot 1 tracks the selected flag.
        super(bindingComponent, root, 2, (ImageView)bindings[1]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.iconView = (GifImageView)bindings[2];
        this.iconView.setTag((Object)null);
        this.labelView = (TextView)bindings[3];
        this.labelView.setTag((Object)null);
        this.icon.setTag((Object)null);
        this.setRootTag(root);
        // The ids 2 and 1 come back as sourceId in onClick, which lets this one binding tell the
        // two views apart.
        this.selectClickListener = new ClickHandler(this,  2);
        this.cancelClickListener = new ClickHandler(this,  1);
        this.invalidateAll();
    }

    /**
     * The second argument is the fieldId that onFieldChange passes on. Only 0 sets bit 0 and
     * returns true, which makes the library request a rebind; any other id is ignored.
     */
    private boolean onChangeChoice(final ObservableString choice, final int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeSelected(final ObservableBoolean selected, final int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId names the registration that fired: 0 is the title slot and 1 is the
        // selected slot, as set up by updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0: {
                return this.onChangeChoice((ObservableString)object, fieldId);
            }
            case 1: {
                return this.onChangeSelected((ObservableBoolean)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setEtcSelect(final EtcItemViewModel etcSelect) {
        this.etcSelect = etcSelect;
        synchronized (this) {
            // Bit 2 is in both 0xD and 0xE, so a new item makes the next pass re-read its title
            // and selected flag and move both registrations onto its observables.
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        switch (sourceId) {
            case 2: {
                final EtcItemViewModel etcSelect = this.etcSelect;
                if (etcSelect != null) {
                    etcSelect.observe();
                }
                break;
            }
            case 1: {
                final EtcItemViewModel etcSelect2 = this.etcSelect;
                if (etcSelect2 != null) {
                    etcSelect2.observe();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final EtcItemViewModel etcSelect = this.etcSelect;
        String title = null;
        boolean flag = false;
        boolean flag2 = false;
        // bit 0: title, bit 1: selected, bit 2: item, bit 3: everything invalidated
        if ((0xFL & dirtyFlags) != 0x0L) {
            boolean flag3 = false;
            // Mask 0xD covers bits 0, 2 and 3, so the title is re-read on a title change, a new
            // item or a full invalidate, but not when only the selected flag changed.
            if ((dirtyFlags & 0xDL) != 0x0L) {
                ObservableField title2;
                if (etcSelect != null) {
                    title2 = etcSelect.title;
                }
                else {
                    title2 = null;
                }
                // Points slot 0 at the current item's title, or at nothing when the item is null,
                // so later title changes reach onFieldChange.
                this.updateRegistration(0, title2);
                if (title2 != null) {
                    title = (String)title2.get();
                }
            }
            if ((dirtyFlags & 0xEL) != 0x0L) {
                ObservableBoolean selected;
                if (etcSelect != null) {
                    selected = etcSelect.selected;
                }
                else {
                    selected = null;
                }
                this.updateRegistration(1, selected);
                if (selected != null) {
                    flag3 = selected.get();
                }
                // For example, selected true gives flag false for iconView and flag2 true for
                // icon. With no item or no selected observable, flag3 stays false, so flag is true
                // and flag2 is false.
                flag = !flag3;
                flag2 = flag3;
            }
        }
        // Click listeners are set only in passes where bit 3 is set; the constructor's
        // invalidateAll makes sure the first pass is one of them.
        if ((0x8L & dirtyFlags) != 0x0L) {
            this.iconView.setOnClickListener(this.selectClickListener);
            this.icon.setOnClickListener(this.cancelClickListener);
        }
        if ((dirtyFlags & 0xEL) != 0x0L) {
            ViewBindingAdapters.setVisibilityInvisible(this.iconView, flag);
            ViewBindingAdapters.setVisibilityInvisible(this.icon, flag2);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            TextViewBindingAdapter.setText(this.labelView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding has no child bindings, so only its own bits decide whether work is
            // pending.
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 is in every mask used by executeBindings, so the next pass rebinds the
            // listeners, the visibilities and the label.
            this.dirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    static {
        INCLUDES = null;
        VIEW_ID_MAP = null;
    }
}
