/*
 * Binds one selectable row to an EtcItemViewModel. The label shows the item's observable title,
 * and two image views get opposite visibility values from its observable selected flag. A click on
 * either image calls observe() on the item. Title and selected are watched as local fields 0 and
 * 1: a change returns through onFieldChange, sets bit 0 or bit 1 and asks for a rebind.
 * setEtcSelect sets bit 2, and executeBindings updates only the views whose bits are set.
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

public class EtcSelectItemBinding extends ImageItemBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    private long dirtyFlags;

    private final ConstraintLayout rootLayout;
    private final GifImageView iconView;
    private final TextView labelView;

    private final View.OnClickListener selectClickListener;
    private final View.OnClickListener cancelClickListener;

    public EtcSelectItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, no includes and no id map: 0 is the root, 1 the base's icon, 2 the
        // GifImageView and 3 the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                EtcSelectItemBinding.INCLUDES, EtcSelectItemBinding.VIEW_ID_MAP));
    }

    private EtcSelectItemBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The count of 2 reserves the two observable registrations made in executeBindings.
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
        // Each ClickHandler carries an id (2 or 1) that onClick receives as sourceId.
        this.selectClickListener = new ClickHandler(this,  2);
        this.cancelClickListener = new ClickHandler(this,  1);
        this.invalidateAll();
    }

    /**
     * Receives the fieldId from onFieldChange, not the local field id. An id of 0 sets bit 0 and
     * returns true, so the library schedules a rebind; other ids return false.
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
        // Local field 0 is the title registration and 1 is the selected registration; any other
        // slot is not used here.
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
            // A new item sets bit 2, which both 0xD and 0xE contain, so the next pass reloads the
            // title and the selected state from it.
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        // Either id calls observe() on the current item; a null item makes the click a no-op.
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
            // 0xD is bits 0, 2 and 3. A pass caused only by a selected change (0x2) skips the
            // title and leaves the label as it is.
            if ((dirtyFlags & 0xDL) != 0x0L) {
                ObservableField title2;
                if (etcSelect != null) {
                    title2 = etcSelect.title;
                }
                else {
                    title2 = null;
                }
                // Moves registration 0 onto the current title observable, or clears it when there
                // is none, so only the bound item's title drives this row.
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
                // Example: selected true gives iconView false and icon true. With a null item or a
                // null observable, flag3 stays false, so iconView gets true and icon gets false.
                flag = !flag3;
                flag2 = flag3;
            }
        }
        // Bit 3 comes only from invalidateAll, which the constructor calls, so the listeners are
        // attached on the first pass.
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
            // With no child bindings, pending work means only non-zero own bits.
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 3 alone is enough, because every mask in executeBindings includes it.
            this.dirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    static {
        INCLUDES = null;
        VIEW_ID_MAP = null;
    }
}
