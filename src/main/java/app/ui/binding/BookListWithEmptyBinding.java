/*
 * Binds a RecyclerView and an included empty-list layout to the observable bookList of a
 * BookInfoViewModel. The list is handed to BookInfoBindings.bindBookList, and the list's emptiness
 * decides which of the recycler and the empty container is passed true for setVisibilityGone. The
 * included EmptyListBinding is a child binding: invalidation, pending checks and execution are all
 * forwarded to it. Changes to the list contents, a new model and invalidateAll each set a bit in
 * mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.obdafen.bandi.bookinfo.BookInfoBindings;
import kr.obdafen.bandi.bookinfo.BookInfoViewModel;

import kr.obdafen.bandi.R;
public class BookListWithEmptyBinding extends BookListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots. The view at index 1 (the empty container) includes
        // include_empty_list, whose binding lands at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[] { "include_empty_list" }, new int[] { 3 }, new int[] { R.layout.include_empty_list });
        sViewsWithIds = null;
    }

    @Nullable
    private final FrameLayout listContainer;

    @Nullable
    private final FrameLayout emptyContainer;

    @Nullable
    private final EmptyListBinding emptyListBinding;

    /**
     * Bits: 0x1 means the list contents changed, 0x2 a new model, 0x4 a full rebind. The empty
     * text is set only on the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public BookListWithEmptyBinding(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BookListWithEmptyBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
        );
        this.recyclerView.setTag(null);
        this.listContainer = (FrameLayout) bindings[0];
        this.listContainer.setTag(null);
        this.emptyContainer = (FrameLayout) bindings[1];
        this.emptyContainer.setTag(null);

        this.emptyListBinding = (EmptyListBinding) bindings[3];
        // Marks the included binding as a child of this one.
        setContainedBinding(this.emptyListBinding);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so its views are rebound along with this layout.
        emptyListBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding.
        if (emptyListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItems((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(ObservableList Items,
            int fieldId) {
        // Field id 0 covers any list change reported through the registered ObservableList
        // listener.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setBookListViewModel(@Nullable BookInfoViewModel bookListViewModel) {
        this.mBookListViewModel = bookListViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList androidxDatabindingViewAdaptersRecyclerViewBooklistViewModelItems = null;
        BookInfoViewModel bookListViewModel = mBookListViewModel;
        // This flag stays false when the model or its list is null, so a missing list is treated
        // like a non-empty one.
        boolean itemsIsEmpty = false;

        boolean dataGreaterThan0AndBooklistViewModelItemsIsEmpty = false;
        boolean dataIsEmpty = false;
    
        if ((dirtyFlags & 0x7L) != 0) {

                    if (bookListViewModel != null) {
                        // read bookListViewModel.bookList
                        androidxDatabindingViewAdaptersRecyclerViewBooklistViewModelItems = bookListViewModel.bookList;
                    }
                    updateRegistration(0, androidxDatabindingViewAdaptersRecyclerViewBooklistViewModelItems                    );

                if (androidxDatabindingViewAdaptersRecyclerViewBooklistViewModelItems != null) {
                    // read bookListViewModel.bookList.isEmpty()
                    itemsIsEmpty = androidxDatabindingViewAdaptersRecyclerViewBooklistViewModelItems.isEmpty();
                }


            // dataIsEmpty holds the negation: it is true when the list has items or is missing.
            // For example, three books give itemsIsEmpty false and dataIsEmpty true, and an empty
            // list gives the reverse.
            dataIsEmpty = !itemsIsEmpty;


            dataGreaterThan0AndBooklistViewModelItemsIsEmpty = dataIsEmpty;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Each of the three bits rebinds the adapter and both visibilities; the recycler and
            // the empty container always receive opposite flags.
            BookInfoBindings.bindBookList(this.recyclerView, androidxDatabindingViewAdaptersRecyclerViewBooklistViewModelItems);
            app.binding.adapters.ViewBindingAdapters.setVisibilityGone(this.recyclerView, itemsIsEmpty);
            app.binding.adapters.ViewBindingAdapters.setVisibilityGone(this.emptyContainer, dataGreaterThan0AndBooklistViewModelItemsIsEmpty);


        }
        // The empty text is a fixed escaped string, set once per full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

                this.emptyListBinding.setEmptyText("\ub4f1\ub85d\ub41c \ub0b4\uc6a9\uc774 \uc5c6\uc2b5\ub2c8\ub2e4");

        }
        // Runs the child's pending bindings last, after the empty text has been handed to it.
        this.executeBindingsOn(emptyListBinding);
    }
}
