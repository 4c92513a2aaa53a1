/*
 * Binds a PlayerListViewModel to a list screen. executeBindings reads the model's items list and
 * registers it in slot 0, then shows its size in subtitleText and passes it to
 * PlayerListBindings.setItems for listView. The bits are 0x1 for items changed (reported through
 * onFieldChange), 0x2 for a model replaced by setPlayerListViewModel and 0x4 for full
 * invalidation. Any of the three leads to the same complete update.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.TextFormatter;
import kr.obdafen.bandi.playerlist.PlayerListBindings;
import kr.obdafen.bandi.playerlist.PlayerListViewModel;

import kr.obdafen.bandi.R;
public class PlayerListBinding2 extends PlayerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        // Id-only views go to slots 3 and 4 of the bindings array; the constructor takes the root,
        // subtitleText and listView from slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyText, 3);
        sViewsWithIds.put(R.id.footerText, 4);
    }

    /**
     * Read and cleared only under synchronized(this).
     */
    private long dirtyFlags;

    public PlayerListBinding2(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includedLayouts, sViewsWithIds));
    }

    /**
     * Only field id 0 marks bit 0x1; other ids return false.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, so any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeItems(((ObservableList) (object)), fieldId);
        }
        return false;
    }

    /**
     * Stores the model and then sets bit 0x2, so the next pass reads items from the new model and
     * moves the slot 0 listener onto it.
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
        // Taking the bits and zeroing them together means updates that arrive mid-pass trigger
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int modelItemsSize = 0;
        PlayerListViewModel modelViewModel = this.playerListViewModel;
        ObservableList modelItems = null;
        // 7 covers all three bits, and since each needs the same work, this one mask guards the
        // whole update.
        long modelDirtyFlags = dirtyFlags & 7;
        if (modelDirtyFlags != 0) {

            if (modelViewModel != null) {
                // read model.items
                modelItems = modelViewModel.items;
            }
            // Points slot 0 at the current list, dropping the listener on any earlier list; a null
            // list clears the slot.
            updateRegistration(0, modelItems);


            // With no model or no list the size stays 0, so before a model is set subtitleText
            // receives 0.
            if (modelItems != null) {
                modelItemsSize = modelItems.size();
            }
        }
        if (modelDirtyFlags != 0) {
            TextFormatter.setFormattedIntText(this.subtitleText, modelItemsSize, null, null);
        }
        if (modelDirtyFlags != 0) {
            // modelItems may be null here; it is cast to ObservableArrayList before the call.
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
     * Replaces pending bits with 0x4, which is inside mask 7, so a full update follows.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    /**
     * Slots: 0 root contentLayout, 1 subtitleText, 2 listView, 3 and 4 the id-only text views;
     * three of the base class view parameters receive null. Local field count 1 matches the single
     * items slot.
     */
    private PlayerListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , null
                , (v.TextView) bindings[1]
                , null
                , null
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (v.TextView) bindings[3]
                , (v.TextView) bindings[4]
        );
        // -1 is immediately replaced by invalidateAll's 0x4.
        this.dirtyFlags = -1;
        // Clears the tags mapBindings used to locate the bound views, then ties this binding to
        // the root.
        this.subtitleText.setTag(null);
        this.contentLayout.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }
}
