/*
 * Binds a PlayerListViewModel's items list to a RecyclerView and registers the list in slot 0, so
 * changes to the list, or to the model, trigger a rebind. Dirty bits are 0x1 for a list change,
 * 0x2 for a new model and 0x4 for full invalidation; any of them makes executeBindings re-read the
 * list and pass it to PlayerListBindings.setItems. Unlike PlayerListBinding2 it writes no count
 * text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import kr.obdafen.bandi.playerlist.PlayerListBindings;
import kr.obdafen.bandi.playerlist.PlayerListViewModel;

import kr.obdafen.bandi.R;
public class PlayerListItemBinding extends PlayerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // The three id-only views take slots 2 to 4; slot 0 is the root and slot 1 the list.
        sViewsWithIds.put(R.id.topLayout, 2);
        sViewsWithIds.put(R.id.select_channel_titleView, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    /**
     * Touched only inside synchronized(this).
     */
    private long dirtyFlags;

    public PlayerListItemBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includedLayouts, sViewsWithIds));
    }

    /**
     * Any field id other than 0 is ignored and returns false.
     */
    private boolean onChangeItems(ObservableList items, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
    }

    /**
     * Only slot 0 exists; other slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItems(((ObservableList) (object)), fieldId);
        }
        return false;
    }

    /**
     * Bit 0x2 makes the next pass fetch items from the newly set model, which may be null.
     */
    @Override
    public void setPlayerListViewModel(@Nullable PlayerListViewModel playerListViewModel) {
        this.playerListViewModel = playerListViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are read and reset in one locked step so a concurrent change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableList modelItems = null;
        PlayerListViewModel modelViewModel = this.playerListViewModel;
        // Mask 7 joins all three bits, because each requires the same re-read and setItems call.
        long modelDirtyFlags = dirtyFlags & 7;
        if (modelDirtyFlags != 0) {

            if (modelViewModel != null) {
                // read model.items
                modelItems = modelViewModel.items;
            }
            // Re-targets slot 0 to the current list; a null list leaves nothing registered.
            updateRegistration(0, modelItems);
        }
        if (modelDirtyFlags != 0) {
            // Receives null when there is no model or no list.
            PlayerListBindings.setItems(this.listView, (androidx.databinding.ObservableArrayList) modelItems);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Sets only 0x4, discarding other pending bits, which is enough because 0x4 alone triggers the
     * full update.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    /**
     * Slots: 3 title text, 4 divider view, 2 topLayout, 0 root contentLayout, 1 listView; three
     * base class view parameters receive null. One local field matches the items slot.
     */
    private PlayerListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (v.TextView) bindings[3]
                , null
                , (android.view.View) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , null, null
        );
        // invalidateAll below replaces this with 0x4.
        this.dirtyFlags = -1;
        // Clears the mapping tags of the bound views and attaches this binding to the root.
        this.contentLayout.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }
}
