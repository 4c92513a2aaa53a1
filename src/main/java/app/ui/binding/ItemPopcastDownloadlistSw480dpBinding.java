/*
 * Builds the same row binding as ItemPopcastDownloadlistBinding, with identical binding slots,
 * listener wiring and dirty-bit masks. Observable slots 0–6 raise bits 1–64 via onFieldChange, and
 * invalidateAll raises 256. executeBindings turns the snapshot into view writes: visibility flags,
 * null text, a null image and an unchecked state. Because every mask includes 256, the
 * constructor's invalidateAll makes the first pass write every view and attach all four listeners.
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

public class ItemPopcastDownloadlistSw480dpBinding extends ItemBaseBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // listeners
    private final View.OnClickListener callback3;
    private final View.OnClickListener callback1;
    private final View.OnClickListener callback4;
    private final View.OnClickListener callback2;
    // views
    @NonNull
    private final ContentFrameLayout rootLayout;
    private final GifImageView gifImageView1;
    private final GifImageView gifImageView2;
    private final ImageView imageView;
    /**
     * Read and written only inside synchronized(this). It starts at -1, but the constructor's
     * invalidateAll replaces it with 256 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ItemPopcastDownloadlistSw480dpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 9 is the number of tagged views in the row. mapBindings returns them indexed by tag,
        // with slot 0 holding the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ItemPopcastDownloadlistSw480dpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {


        // Seven observable slots are reserved, matching ids 0–6 used by onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 7,
                (View) bindings[6],
                (TextView) bindings[8],
                (CheckableTextView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[7]);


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

        callback3 = new ClickHandler(this, 3);
        callback1 = new ClickHandler(this, 1);
        callback4 = new ClickHandler(this, 4);
        callback2 = new ClickHandler(this, 2);

        invalidateAll();
    }

    /**
     * A slot-4 change sets bit 16, which matches only the 400 mask (256 + 128 + 16).
     * executeBindings then unregisters slot 4 and writes null text to titleView. Property ids
     * other than 0 return false.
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

    /**
     * Slot 1 raises bit 2, which feeds z5 for checkableView and, through 426 and 394, the
     * imageView and both GIF view updates.
     */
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

    /**
     * Slot 5 raises bit 32. It lies in 426 but not in 394, so only imageView and gifImageView2 are
     * refreshed, and gifImageView1 is left as it is.
     */
    private boolean onChangeObservableList5(androidx.databinding.ObservableBoolean observableList, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservableList6(androidx.databinding.ObservableBoolean observableList, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservable0(ObservableString observableString, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * A true result makes the base class request a rebind. The casts assume slots 0, 2 and 4 hold
     * ObservableString and slots 1, 3, 5 and 6 hold ObservableBoolean.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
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
    public final void onClick(int position, View view) {
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        boolean z;
        boolean z5;
        boolean flag_gifView2;

        // The snapshot is taken and cleared under one lock, so a change raised mid-pass sets a
        // fresh bit for the next pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // bits 1..64 mark the observed fields, 256 a full invalidation
        if ((511 & mDirtyFlags) != 0) {
            if ((385 & mDirtyFlags) != 0) {
                this.updateRegistration(0, (androidx.databinding.Observable) null);
            }

            if ((426 & mDirtyFlags) != 0) {
                this.updateRegistration(1, (androidx.databinding.Observable) null);
                if ((394 & mDirtyFlags) != 0) {
                    mDirtyFlags |= 512;
                }
                if ((426 & mDirtyFlags) != 0) {
                    mDirtyFlags |= 40960;
                }
                z5 = (mDirtyFlags & 386) != 0;
            } else {
                z5 = false;
            }
            if ((388 & mDirtyFlags) != 0) {
                this.updateRegistration(2, (androidx.databinding.Observable) null);
            }
            if ((mDirtyFlags & 400) != 0) {
                this.updateRegistration(4, (androidx.databinding.Observable) null);
            }

            if ((mDirtyFlags & 448) != 0) {
                this.updateRegistration(6, (androidx.databinding.Observable) null);
            }
        } else {
            z5 = false;
        }

        // z is true only when 512 was added, which happens exactly when a 394 bit is dirty. The
        // later reset taken when 394 is clear therefore never changes it.
        if ((512 & mDirtyFlags) != 0) {
            this.updateRegistration(3, (androidx.databinding.Observable) null);
            z = true;
        } else {
            z = false;
        }

        // flag_gifView2 is true whenever 40960 was added, since 40960 contains 32768. 40960 comes
        // only from the 426 branch.
        if ((mDirtyFlags & 40960) != 0) {
            this.updateRegistration(5, (androidx.databinding.Observable) null);
            flag_gifView2 = (32768 & mDirtyFlags) != 0;
        } else {
            flag_gifView2 = false;
        }

        if ((394 & mDirtyFlags) == 0) {
            z = false;
        }

        // The nested checks repeat the outer test, so both pass. 131072 is added, plus 4096,
        // because flag_gifView2 is true whenever 426 matches.
        long maskedFlags = mDirtyFlags & 426;
        if (maskedFlags != 0) {
            if (maskedFlags != 0) {
                mDirtyFlags |= 131072;
            }
            if ((mDirtyFlags & 426) != 0) {
                mDirtyFlags |= flag_gifView2 ? 4096L : 2048L;
            }
        } else {
            flag_gifView2 = false;
        }

        // 133120 is 131072 + 2048, so it matches whenever 426 did, and slot 3 is unregistered
        // again.
        if ((mDirtyFlags & 133120) != 0) {
            this.updateRegistration(3, (androidx.databinding.Observable) null);
        }

        long listFlags = mDirtyFlags & 426;
        if (listFlags == 0) {
            flag_gifView2 = false;
        }

        // When 386 matches, divider always gets false and checkableView gets z5.
        if ((386 & mDirtyFlags) != 0) {
            ViewBindingAdapters.setVisibilityGone(this.divider, false);
            ViewBindingAdapters.setVisibilityGone(this.checkableView, z5);
        }

        if ((mDirtyFlags & 400) != 0) {
            TextViewBindingAdapter.setText(this.titleView, null);
        }

        if ((mDirtyFlags & 256) != 0) {
            this.imageView.setOnClickListener(this.callback2);
            this.gifImageView1.setOnClickListener(this.callback3);
            this.gifImageView2.setOnClickListener(this.callback4);
            this.checkableView.setOnClickListener(this.callback1);
        }

        if (listFlags != 0) {
            ViewBindingAdapters.setVisibilityGone(this.imageView, false);
            ViewBindingAdapters.setVisibilityGone(this.gifImageView2, flag_gifView2);
        }

        if ((mDirtyFlags & 394) != 0) {
            ViewBindingAdapters.setVisibilityGone(this.gifImageView1, z);
        }

        if ((mDirtyFlags & 448) != 0) {
            this.checkableView.setChecked(false);
        }

        // A slot-2 change (bit 4) matches 388 and passes null to loadImageOrResource for iconView.
        if ((mDirtyFlags & 388) != 0) {
            ImageViewBindings.loadImageOrResource(this.iconView, null);
        }

        // A slot-0 change (bit 1) matches 385 and sets subtitleView's text to null.
        if ((385 & mDirtyFlags) != 0) {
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
        // Assigning 256 drops any slot bits already pending. Nothing is missed, because every mask
        // tested includes 256.
        synchronized (this) {
            mDirtyFlags = 256;
        }
        requestRebind();
    }
}
