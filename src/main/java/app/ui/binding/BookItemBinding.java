/*
 * Binds a book row to a BookDetailHolder. The author string fills titleView, the description fills
 * subtitleView, the publisher string goes to the image loader for thumbnailView, and a tap on the
 * root layout calls loadDetail on the holder. Each of the three strings is observed in its own
 * local slot. Changes, a new holder and invalidateAll set bits in mDirtyFlags, and executeBindings
 * refreshes only the views whose bits are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ImageViewBindings;
import app.binding.adapters.ObservableString;
import callback.ClickHandler;
import v.TextView;
import kr.obdafen.bandi.bookinfo.BookDetailHolder;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BookItemBinding extends AbstractBookItemBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1, 0x2 and 0x4 flag changes in slots 0 to 2 (publisher, description, author), 0x8 a
     * new holder, and 0x10 a full rebind. All bits start set until the constructor's invalidateAll
     * replaces them with 0x10.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private final View.OnClickListener clickListener;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BookItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are located: the root constraint layout at 0, the thumbnail at 1, the
        // subtitle at 2 and the title at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BookItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                );
        // The tags that mapBindings used to find these views are cleared once lookup is done.
        this.titleView.setTag(null);
        this.thumbnailView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);

        setRootTag(root);
        // Created once with source id 1 and reused. It forwards clicks to
        // onClick.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local slot ids here follow the updateRegistration calls: slot 0 is publisher, 1 is
        // description and 2 is author.
        switch (localFieldId) {
            case 0:
                return onChangePublisher((ObservableString) object, fieldId);
            case 1:
                return onChangeDescription((ObservableString) object, fieldId);
            case 2:
                return onChangeStatus((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangePublisher(ObservableString Publisher,
            int fieldId) {
        // Only field id 0 is treated as a change; any other id returns false and schedules no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescription(ObservableString Description,
            int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(ObservableString Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setBookItemViewModel(@Nullable BookDetailHolder bookItemViewModel) {
        this.mBookItemViewModel = bookItemViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding under the numeric property id before the rebind is
        // requested.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock keeps changes that arrive mid-binding
            // for a later pass.
            mDirtyFlags = 0;
        }
        String   publisherGet = null;
        String   descriptionGet = null;
        String  statusGet = null;
        ObservableField<String> publisher = null;
        ObservableField<String> bookItemViewModelDescription = null;
        BookDetailHolder bookItemViewModel = mBookItemViewModel;
        ObservableField<String> bookItemViewModelStatus = null;
    
        // 0x19 = 0x10 + 0x8 + 0x1, so the publisher is reread on a full rebind, a new holder or
        // its own change. For example, a description change (0x2) gives 0x2 & 0x19 = 0 and skips
        // this block.
        if ((dirtyFlags & 0x19L) != 0) {

                    if (bookItemViewModel != null) {
                        // read bookItemViewModel.publisher
                        publisher = bookItemViewModel.publisher;
                    }
                    // Passing null unregisters the slot, so a listener left on a previous holder's
                    // field can no longer mark this row dirty.
                    updateRegistration(0, publisher);



                if (publisher != null) {
                    // read bookItemViewModel.publisher.get()
                    publisherGet = publisher.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                    if (bookItemViewModel != null) {
                        // read bookItemViewModel.description
                        bookItemViewModelDescription = bookItemViewModel.description;
                    }
                    updateRegistration(1, bookItemViewModelDescription);



                if (bookItemViewModelDescription != null) {
                    // read bookItemViewModel.description.get()
                    descriptionGet = bookItemViewModelDescription.get();
                }
        }
        // The author is read for bit 0x4 and written to titleView below.
        if ((dirtyFlags & 0x1cL) != 0) {

                    if (bookItemViewModel != null) {
                        // read bookItemViewModel.author
                        bookItemViewModelStatus = bookItemViewModel.author;
                    }
                    updateRegistration(2, bookItemViewModelStatus);



                if (bookItemViewModelStatus != null) {
                    // read bookItemViewModel.author.get()
                    statusGet = bookItemViewModelStatus.get();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // statusGet is null when the holder or its author field is null.
                TextViewBindingAdapter.setText(this.titleView, statusGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                    ImageViewBindings.loadImageOrResource(this.thumbnailView, publisherGet);

        }
        // The listener is attached only on a full rebind. Setting a new holder does not attach it
        // again, and onClick reads the holder at tap time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                TextViewBindingAdapter.setText(this.subtitleView, descriptionGet);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        final BookDetailHolder bookItemViewModel = this.mBookItemViewModel;
        // Taps before any holder is set, or after it is set back to null, are ignored.
        if (bookItemViewModel != null) {
            bookItemViewModel.loadDetail();
        }
    }
}
