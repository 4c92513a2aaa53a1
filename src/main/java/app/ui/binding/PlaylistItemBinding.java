/*
 * Binds one playlist row to a PlayerListItemState. Title and subtitle text come from the item's
 * observable strings, and its playing flag sets the visibility arguments for the GIF view and the
 * icon view. setItem and three observable fields set bits in mDirtyFlags and request a rebind;
 * executeBindings copies and clears them under the lock and refreshes only the outputs whose masks
 * match. The bits are 0x1 subtitle, 0x2 playing, 0x4 title, 0x8 item set and 0x10 full
 * invalidation.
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

import app.binding.adapters.ObservableString;
import app.binding.adapters.ViewBindingAdapters;
import callback.ClickHandler;
import kr.obdafen.bandi.playerlist.PlayerListItemState;
import pl.droidsonroids.gif.GifImageView;

import v.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for one playlist row; the two click listeners send their events back through
 * onClick, told apart by id.
 */
public class PlaylistItemBinding extends PlayerListItemBaseBinding implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout rootLayout;
    private final GifImageView gifView;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x10.
     */
    private long mDirtyFlags = -1;
    // listeners
    private final View.OnClickListener playClickListener;
    private final View.OnClickListener gifClickListener;

    @Override
    public void setItem(PlayerListItemState Item) {
        this.item = Item;
        synchronized(this) {
            // 0x8 is in all three field masks, so a new item refreshes the title, subtitle and
            // visibility and re-registers all three observable slots on it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        PlayerListItemState playerItem = this.item;
        java.lang.String playerItemTitleGet = null;
        java.lang.String playerItemSubtitleGet;
        boolean playerItemPlayingGet;
        boolean playerItemNotPlaying;

        // 0x1f covers every bit; when none is set, every output guard below is false as well.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 means subtitle changed (0x1), item set (0x8) or full invalidation (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField playerItemSubtitle;
                if (playerItem != null) {
                    playerItemSubtitle = playerItem.subtitle;
                } else {
                    playerItemSubtitle = null;
                }
                // Re-registration moves slot 0 onto the current item's subtitle, or clears it when
                // the item is null, in which case the text becomes null.
                updateRegistration(0, playerItemSubtitle);

                if (playerItemSubtitle != null) {
                    playerItemSubtitleGet = (String) playerItemSubtitle.get();
                } else {
                    playerItemSubtitleGet = null;
                }
            } else {
                playerItemSubtitleGet = null;
            }
            // 0x1a means playing changed (0x2), item set or full invalidation. Example: playing
            // true gives playingGet true and notPlaying false, while a null item or null field
            // gives false and true.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableBoolean playerItemPlaying;
                if (playerItem != null) {
                    playerItemPlaying = playerItem.playing;
                } else {
                    playerItemPlaying = null;
                }
                updateRegistration(1, playerItemPlaying);

                if (playerItemPlaying != null) {
                    playerItemPlayingGet = playerItemPlaying.get();
                } else {
                    playerItemPlayingGet = false;
                }
                playerItemNotPlaying = !playerItemPlayingGet;
            } else {
                playerItemPlayingGet = false;
                // These are placeholders only; the visibility update below uses the same 0x1a
                // guard.
                playerItemNotPlaying = false;
            }
            // 0x1c means title changed (0x4), item set or full invalidation; the title stays null
            // unless its field exists.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField playerItemTitle;
                if (playerItem != null) {
                    playerItemTitle = playerItem.title;
                } else {
                    playerItemTitle = null;
                }
                updateRegistration(2, playerItemTitle);

                if (playerItemTitle != null) {
                    playerItemTitleGet = (String) playerItemTitle.get();
                }
            }
        } else {
            playerItemSubtitleGet = null;
            playerItemNotPlaying = false;
            playerItemPlayingGet = false;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The androidx adapter receives null when the item or its title is null.
            TextViewBindingAdapter.setText(this.titleView, playerItemTitleGet);
        }
        // Listeners are only attached on a full rebind (0x10); they read this.item when
        // clicked, so a later setItem needs no new listeners.
        if ((dirtyFlags & 0x10L) != 0) {
            this.gifView.setOnClickListener(this.gifClickListener);
            this.iconView.setOnClickListener(this.playClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The GIF view gets the not-playing flag and the icon view the playing flag, so inside
            // this guard they always receive opposite values.
            ViewBindingAdapters.setVisibilityInvisible(this.gifView, playerItemNotPlaying);
            ViewBindingAdapters.setVisibilityInvisible(this.iconView, playerItemPlayingGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, playerItemSubtitleGet);
        }
    }

    /**
     * Ids 1 and 2 both run the same code, calling bind() on the item that is current at click
     * time; a click with no item does nothing.
     */
    @Override
    public final void onClick(int v, View callbackArg_0) {
            switch (v) {
                case 1 : {
                    PlayerListItemState item = this.item;
                            if (item != null) {
                                item.bind();
                            }
                    break;
                }
                case 2 : {
                    PlayerListItemState item = this.item;
                            if (item != null) {
                                item.bind();
                            }
                    break;
                }
            }
        }

    public PlaylistItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    private PlaylistItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are used (0 subtitle, 1 playing, 2 title); views from the
        // five-slot bindings array are passed to the superclass by position.
        super(bindingComponent, root, 3
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        // Tags are cleared after mapBindings has located the views.
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.gifView = (GifImageView) bindings[2];
        this.gifView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        this.playClickListener = new ClickHandler(this, 1);
        this.gifClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask in executeBindings, so the next pass refreshes all
                // outputs.
                mDirtyFlags = 0x10L;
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
    protected boolean onFieldChange(int index, Object localFieldObj, int localFieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings, whatever the
        // handler names: 0 subtitle, 1 playing, 2 title. Only field id 0 sets a bit and returns
        // true.
        switch (index) {
            case 0 :
                return onChangeItemState((ObservableString) localFieldObj, localFieldId);
            case 1 :
                return onChangeTitleState((ObservableBoolean) localFieldObj, localFieldId);
            case 2 :
                return onChangeThumbnailUrl((ObservableString) localFieldObj, localFieldId);
        }
        return false;
    }
    private boolean onChangeItemState(ObservableString androidDatabindingObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleState(ObservableBoolean androidDatabindingObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeThumbnailUrl(ObservableString androidDatabindingObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
                return true;
            }
        }
        return false;
    }
}
