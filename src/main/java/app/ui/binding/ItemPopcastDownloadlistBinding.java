/*
 * Binds one download-list row: a root ContentFrameLayout, an image view, two GIF views and five
 * views handed to ItemBaseBinding, with four ClickHandler listeners attached to the clickable
 * ones. Seven observable slots (ids 0–6) each map to one dirty bit (1, 2, 4 … 64) through
 * onFieldChange, and invalidateAll sets bit 256. executeBindings snapshots and clears the bits
 * under the lock, widens them into derived bits (512, 40960, 131072, 2048/4096), drops the
 * registrations for the affected slots, and then writes only to the views whose mask matches.
 * Every value written is a constant or null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ImageViewBindings;
import app.binding.adapters.ObservableString;
import app.binding.adapters.ViewBindingAdapters;
import callback.ClickHandler;

import pl.droidsonroids.gif.GifImageView;

import v.CheckableTextView;
import v.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemPopcastDownloadlistBinding extends ItemBaseBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final GifImageView gifImageView1;
    private final GifImageView gifImageView2;
    private final ImageView imageView;
    // views
    @NonNull
    private final ContentFrameLayout rootLayout;
    // listeners
    private final View.OnClickListener callback4;
    private final View.OnClickListener callback2;
    private final View.OnClickListener callback3;
    private final View.OnClickListener callback1;
    /**
     * Pending-change bits, guarded by synchronized(this): bits 1–64 come from the observable slots
     * and 256 from invalidateAll. The initial -1 is replaced with 256 by the constructor's call to
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemPopcastDownloadlistBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the row's views and returns a 9-slot array indexed by binding tag. No
        // included layouts or id-only views are declared.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ItemPopcastDownloadlistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // 7 = number of observed local fields
        super(bindingComponent, root, 7,
                (View) bindings[6],
                (v.TextView) bindings[8],
                (v.CheckableTextView) bindings[1],
                (android.widget.ImageView) bindings[2],
                (v.TextView) bindings[7]);

        divider.setTag(null);

        titleView.setTag(null);

        rootLayout = (ContentFrameLayout) bindings[0];
        rootLayout.setTag(null);

        imageView = (ImageView) bindings[3];
        imageView.setTag(null);

        gifImageView1 = (GifImageView) bindings[4];
        gifImageView1.setTag(null);

        gifImageView2 = (GifImageView) bindings[5];
        gifImageView2.setTag(null);

        checkableView.setTag(null);

        iconView.setTag(null);

        subtitleView.setTag(null);

        setRootTag(root);

        // Listener ids 1–4 go to checkableView, imageView, gifImageView1 and gifImageView2
        // respectively, when executeBindings sees bit 256.
        callback4 = new ClickHandler(this, 4);
        callback2 = new ClickHandler(this, 2);
        callback3 = new ClickHandler(this, 3);
        callback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int position, View view) {

    }

    /**
     * Each onChange handler reacts only to property id 0. It marks its slot's bit and returns
     * true, so ViewDataBinding schedules a rebind. Any other id returns false and is ignored.
     */
    private boolean onChangeObservable4(ObservableString observableString, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeObservableList1(androidx.databinding.ObservableBoolean observableList, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservableList3(androidx.databinding.ObservableBoolean observableList, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservable2(ObservableString observableString, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservableList5(androidx.databinding.ObservableBoolean observableList, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservableList6(androidx.databinding.ObservableBoolean observableList, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservable0(ObservableString observableString, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches by slot id to the matching handler. Slots 0, 2 and 4 are cast to ObservableString
     * and slots 1, 3, 5 and 6 to ObservableBoolean, so a registration of another type in a slot
     * would fail the cast. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        switch(i) {
            case 0:
                return onChangeObservable0((ObservableString) obj, i2);
            case 1:
                return onChangeObservableList1((androidx.databinding.ObservableBoolean) obj, i2);
            case 2:
                return onChangeObservable2((ObservableString) obj, i2);
            case 3:
                return onChangeObservableList3((androidx.databinding.ObservableBoolean) obj, i2);
            case 4:
                return onChangeObservable4((ObservableString) obj, i2);
            case 5:
                return onChangeObservableList5((androidx.databinding.ObservableBoolean) obj, i2);
            case 6:
                return onChangeObservableList6((androidx.databinding.ObservableBoolean) obj, i2);
        }
        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        boolean flag;
        boolean flag7;
        boolean flag11;

        // Copying the flags and then zeroing them under the lock keeps a change that arrives
        // during this pass for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // bits 1..64 mark the observed fields, 256 a full invalidation
        if ((dirtyFlags & 511) != 0) {
            // Each masked check combines one slot bit with 256 and 128. For example, a change in
            // slot 0 (bit 1) or a full invalidation matches 385, and slot 0 is unregistered.
            if ((dirtyFlags & 385) != 0) {
                this.updateRegistration(0, (androidx.databinding.Observable) null);
            }

            // 426 covers slots 1, 3 and 5 (bits 2, 8 and 32). 394 is the same mask without slot 5,
            // so a change in slot 5 alone adds 40960 but not 512.
            if ((dirtyFlags & 426) != 0) {
                this.updateRegistration(1, (androidx.databinding.Observable) null);

                if ((dirtyFlags & 394)!=0) {
                    dirtyFlags |= 512L;
                }

                if ((dirtyFlags & 426)!=0) {
                    dirtyFlags |= 40960L;
                }
                // flag11 is true only when 386 matches, that is, when slot 1 or a full
                // invalidation is dirty. It becomes the checkableView visibility argument.
                flag11 = (dirtyFlags & 386)!=0;
            } else {
                flag11 = false;
            }
            if ((dirtyFlags & 388)!=0) {
                this.updateRegistration(2, (androidx.databinding.Observable) null);
            }
            if ((dirtyFlags & 400) != 0) {
                this.updateRegistration(4, (androidx.databinding.Observable) null);
            }

            if ((dirtyFlags & 448)!=0) {
                this.updateRegistration(6, (androidx.databinding.Observable) null);
            }
        } else {
            flag11 = false;
        }

        // 512 is added only when a 394 bit is dirty, so flag ends up true exactly when
        // gifImageView1 is updated.
        if ((512 & dirtyFlags) != 0) {
            this.updateRegistration(3, (androidx.databinding.Observable) null);
            flag  = true;
        } else {
            flag = false;
        }

        // 40960 contains 32768, so flag7 is true whenever the 426 branch ran. As a result,
        // gifImageView2 always receives true when it is updated.
        if ((40960 & dirtyFlags) != 0) {
            this.updateRegistration(5, (androidx.databinding.Observable) null);
            flag7 = (dirtyFlags & 32768)!=0;
        } else {
            flag7 = false;
        }

        if ((dirtyFlags & 394) == 0) {
            flag = false;
        }

        // Adds 131072 and, because flag7 is true here, 4096. 133120 (131072 + 2048) therefore
        // matches, and slot 3 is unregistered, repeating the earlier call when 512 was set.
        long maskedFlags = dirtyFlags & 426;
        if (maskedFlags != 0) {
            if (maskedFlags != 0) {
                dirtyFlags |= 131072L;
            }
            if ((dirtyFlags & 426) != 0) {
                dirtyFlags |= flag7 ? 4096L : 2048L;
            }
        } else {
            flag7 = false;
        }

        if ((dirtyFlags & 133120) != 0) {
            this.updateRegistration(3, (androidx.databinding.Observable) null);
        }

        long listFlags = dirtyFlags & 426;
        if (listFlags == 0) {
            flag7 = false;
        }

        // Worked trace for a slot-1 change (bit 2): 386 matches, so divider gets false and
        // checkableView gets flag11 = true. 426 and 394 also match, so imageView, gifImageView2
        // and gifImageView1 are updated, while the title, icon, subtitle and checked state are
        // left alone.
        if ((386 & dirtyFlags) != 0) {
            ViewBindingAdapters.setVisibilityGone(this.divider, false);
            ViewBindingAdapters.setVisibilityGone(this.checkableView, flag11);
        }

        if ((400 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, null);
        }

        // Listeners are attached only on a full invalidation, since the callback fields never
        // change after construction.
        if ((256 & dirtyFlags) != 0) {
            this.imageView.setOnClickListener(this.callback2);
            this.gifImageView1.setOnClickListener(this.callback3);
            this.gifImageView2.setOnClickListener(this.callback4);
            this.checkableView.setOnClickListener(this.callback1);
        }
        if (listFlags != 0) {
            ViewBindingAdapters.setVisibilityGone(this.imageView, false);
            ViewBindingAdapters.setVisibilityGone(this.gifImageView2, flag7);
        }
        if ((dirtyFlags & 394)!=0) {
            ViewBindingAdapters.setVisibilityGone(this.gifImageView1, flag);
        }
        // A slot-6 change (bit 64) or a full invalidation resets the checked state to false.
        if ((dirtyFlags & 448)!=0) {
            this.checkableView.setChecked(false);
        }

        if ((388 & dirtyFlags) != 0) {
            ImageViewBindings.loadImageOrResource(this.iconView, null);
        }

        if ((dirtyFlags & 385)!=0) {

            TextViewBindingAdapter.setText(this.subtitleView, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them: 256 is part of every mask tested in
        // executeBindings, so it alone refreshes every view and listener.
        synchronized (this) {
            mDirtyFlags = 256;
        }
        requestRebind();
    }
}
