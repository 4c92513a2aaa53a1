/*
 * Binds one playlist row to a PlayerListItemState: the title and subtitle strings go to two
 * TextViews, and the playing flag switches between an icon and a GIF view. The three observable
 * slots and setItem each own one dirty bit, with 0x10 set by invalidateAll; executeBindings
 * re-reads only the parts whose bits are set and re-registers their observers. Clicks on the icon
 * and the GIF go through ClickHandler instances with ids 1 and 2 to onClick, which calls
 * item.bind().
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


import kr.obdafen.bandi.playerlist.PlayerListItemState;

import callback.ClickHandler;

import pl.droidsonroids.gif.GifImageView;

import v.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemPlayerPlaylistBinding extends PlayerListItemBaseBinding implements ClickHandler.Listener  {

    /**
     * Both null: there are no includes and no view is looked up by id, so all five views are found
     * by binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout mboundView0;
    private final GifImageView mboundView2;
    private long dirtyFlags = -1L;
    /**
     * Listener for source id 1, attached to iconView; mCallback2 uses id 2 and is attached to the
     * GIF view.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
    
    public ItemPlayerPlaylistBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the number of binding slots, 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    
    private ItemPlayerPlaylistBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings
            ) {
        // 3 observable fields are tracked: 0 subtitle, 1 playing, 2 title.
        super(bindingComponent, root, 3
            ,(TextView) bindings[4]
            ,(ImageView) bindings[1]
            ,(TextView) bindings[3]
            );
        // Each tag was needed only for mapBindings to find the view and is cleared once the
        // reference is held.
        this.titleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (GifImageView) bindings[2];
        this.mboundView2.setTag(null);
        
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Follows the callback setup because the first pass, run under bit 0x10, attaches
        // mCallback1 and mCallback2.
        invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered in that slot by executeBindings; an unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataA((ObservableString) object, fieldId);
            case 1 :
                return onChangeDataB((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDataC((ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change id, sets a bit; onChangeDataB and onChangeDataC do
     * the same for 0x2 and 0x4.
     */
    private boolean onChangeDataA(ObservableString itemSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataB(ObservableBoolean itemPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataC(ObservableString itemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(PlayerListItemState item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock so changes during this pass set bits for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlayerListItemState item = this.item;
        String itemTitleGetValue = null;
        boolean itemPlayingGetValue = false;
        ObservableBoolean itemPlaying = null;
        String itemSubtitleGetValue = null;
        ObservableField itemSubtitle = null;
        boolean playingBoolean = false;
        ObservableField itemTitle = null;

        // 0x1f covers every stored bit, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is the subtitle field, a new item or invalidateAll.
            if ((dirtyFlags & 0x19L) != 0) {

                    if(item != null) {
                        // read item.subtitle
                        itemSubtitle = item.subtitle;
                    }
                    // With a null item slot 0 is registered as null, which drops the observer on
                    // the previous item's subtitle.
                    updateRegistration(0, itemSubtitle);


                if (itemSubtitle != null) {
                    // read item.subtitle.get()
                    itemSubtitleGetValue = (String) itemSubtitle.get();
                }
            }
            // 0x1a is the playing field, a new item or invalidateAll.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if(item != null) {
                        // read item.playing
                        itemPlaying = item.playing;
                    }
                    updateRegistration(1, itemPlaying);


                if (itemPlaying != null) {
                    // read item.playing.get()
                    itemPlayingGetValue = itemPlaying.get();
                }


                // read !item.playing.get()
                playingBoolean = !itemPlayingGetValue;
            }
            // 0x1c is 0x4 | 0x8 | 0x10: the title field, the item, or invalidateAll().
            if ((dirtyFlags & 0x1cL) != 0) {

                    if(item != null) {
                        // read item.title
                        itemTitle = item.title;
                    }
                    updateRegistration(2, itemTitle);


                if (itemTitle != null) {
                    // read item.title.get()
                    itemTitleGetValue = (String) itemTitle.get();
                }
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, itemTitleGetValue);
        }
        // Listeners are attached only under bit 0x10, that is on the first pass and after
        // invalidateAll, not on item changes; onClick reads this.item at click time, so they need
        // no rebinding.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setOnClickListener(mCallback2);
            this.iconView.setOnClickListener(mCallback1);
        }
        // The GIF and the icon get opposite flags: playing true gives the GIF false and the icon
        // true, while playing false or a null item gives the reverse.
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewBindingAdapters.setVisibilityInvisible(this.mboundView2, playingBoolean);
            ViewBindingAdapters.setVisibilityInvisible(this.iconView, itemPlayingGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, itemSubtitleGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    /**
     * Assigns 0x10, which every mask includes, so earlier bits need not be kept.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // only the two click sources bound in this layout are handled
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        // item
        PlayerListItemState item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.bind()
        
        
        
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            
            
            item.bind();
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.subtitle
        flag 1 (0x2L): item.playing
        flag 2 (0x4L): item.title
        flag 3 (0x8L): item
        flag 4 (0x10L): null
        flag mapping end*/
}
