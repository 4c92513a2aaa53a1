/*
 * Binds the board screen's views to a BoardViewModel. Each observable field of the view model is
 * registered under a local field id, and a change sets one bit in dirtyFlags. requestRebind then
 * leads to executeBindings, which reads only the fields whose bits are set and pushes their values
 * into the views. Clicks come back through four ClickHandler listeners into onClick, which
 * forwards them to view-model methods, and the search box writes its text back through
 * changeCallback. The included empty-list layout is a contained binding that is invalidated and
 * executed together with this one, and dirtyFlags is written under the lock on this binding.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.adapters.ObservableString;
import app.binding.adapters.SwipeRefreshHelper;
import app.binding.adapters.ViewBindingAdapters;
import callback.ClickHandler;
import kr.obdafen.bandi.board.BoardBindings;
import kr.obdafen.bandi.board.BoardViewModel;
import v.ImageButton;
import v.CheckableFrameLayout;
import v.CheckableTextView;
import v.EditText;
import v.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import kr.obdafen.bandi.R;
public class BoardBinding extends BoardFragmentBinding implements ClickHandler.Listener {

  /**
   * Describes the single included layout; it is filled in the static block and handed to
   * mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  /**
   * Null, so mapBindings looks no view up by its id.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds;
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final View overlayView;
  @NonNull
  private final FrameLayout frameContainer;
  /**
   * Child binding for the empty-list layout included in frameContainer. Its pending work counts in
   * hasPendingBindings, and it runs at the end of executeBindings.
   */
  @NonNull
  private final EmptyListBinding includedEmptyList;
  /**
   * Sends id 4 to onClick, which calls onSearch; it is attached to filterFrame.
   */
  @Nullable
  private final View.OnClickListener onStopClick;
  /**
   * Sends id 1 to onClick, which calls writePost; it is attached to actionButton.
   */
  @Nullable
  private final View.OnClickListener onPlayClick;
  /**
   * Sends id 2 to onClick, which calls onItemClick; it is attached to overlayView.
   */
  @Nullable
  private final View.OnClickListener onRefreshClick;
  /**
   * Sends id 3 to onClick, which calls onBack; it is attached to emptyView.
   */
  @Nullable
  private final View.OnClickListener onClearClick;
  /**
   * Reverse path for the search box: it is registered as the text watcher of searchInput and
   * copies the current text into boardListViewModel.searchText. It does nothing when the view
   * model or its searchText is null. The set raises local field 6, so the next pass writes the
   * same text back to searchInput.
   */
  private InverseBindingListener changeCallback = new InverseBindingListener() {
    @Override
    public void onChange() {
      String searchInputText = TextViewBindingAdapter.getTextString(BoardBinding.this.searchInput);
      kr.obdafen.bandi.board.BoardViewModel boardListViewModel = BoardBinding.this.boardListViewModel;
      boolean boardListViewModelJavaLangObjectNull = false;
      boolean boardListViewModelSearchTextJavaLangObjectNull = false;
      androidx.databinding.ObservableField searchTextValue = null;

      // The field was read into a local once, so the null check and the set see the same view
      // model.
      boardListViewModelJavaLangObjectNull = (boardListViewModel) != (null);
      if (boardListViewModelJavaLangObjectNull) {

        boardListViewModelSearchTextJavaLangObjectNull = (boardListViewModel.searchText) != (null);
        if (boardListViewModelSearchTextJavaLangObjectNull) {

          searchTextValue = boardListViewModel.searchText;

          searchTextValue.set(((java.lang.String) (searchInputText)));
        }
      }
    }
  };
  /**
   * Created on the first pass that has a view model and reused afterwards; later passes only
   * rebind the view model it holds.
   */
  @Nullable
  private BoardRefreshListener refreshListener;
  /**
   * Bits 0x1 to 0x400 match local field ids 0 to 10, 0x800 marks a new view model, and 0x1000
   * marks a full invalidation. Bits from 0x2000 up are added only inside executeBindings, to
   * record which branch of a conditional value needs reading. The starting value -1 is replaced by
   * 0x1000 when the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1;

  static {
    // Twelve binding slots, indexes 0 to 11, which must match the casts in the private
    // constructor.
    includedLayouts = new ViewDataBinding.IncludedLayouts(12);
    // The include_empty_list layout sits inside the view at index 5 (frameContainer), and its
    // binding is stored at index 11.
    includedLayouts.setIncludes(5, new String[]{"include_empty_list"},
        new int[]{11},
        new int[]{R.layout.include_empty_list});
    viewsWithIds = null;
  }

  /**
   * Each onChangePropertyN sets bit 1<<N only when the observable reports fieldId 0, a change of
   * the whole value, and returns true so a rebind follows. Other field ids return false. Local
   * field 6 is searchText, so this sets 0x40.
   */
  private boolean onChangeProperty6(ObservableString property, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  /**
   * Local field 8 is canWrite (0x100), which drives the action button drawable and the enabled
   * state of the inputs.
   */
  private boolean onChangeProperty8(androidx.databinding.ObservableBoolean property, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProperty1(androidx.databinding.ObservableBoolean property, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProperty4(androidx.databinding.ObservableBoolean property, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProperty10(androidx.databinding.ObservableBoolean property, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProperty2(ObservableString property, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProperty5(androidx.databinding.ObservableBoolean property, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Local field 3 is the post list (0x8), which feeds the list submission and the visibility of
   * frameContainer.
   */
  private boolean onChangeProperty3(androidx.databinding.ObservableList property, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProperty0(androidx.databinding.ObservableBoolean property, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProperty9(ObservableString property, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProperty7(ObservableString property, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  public BoardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root, fills the 12 slots, and places the included layout's binding in slot
    // 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
  }
  private BoardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 11 is the number of local observable fields, ids 0 to 10 as dispatched in onFieldChange.
    // Slots 0, 3 and 5 are kept in this class as rootLayout, overlayView and frameContainer.
    super(bindingComponent, root, 11
        , (EditText) bindings[2]
        , (RecyclerView) bindings[10]
        , (TextView) bindings[4]
        , (ImageButton) bindings[1]
        , (SwipeRefreshLayout) bindings[9]
        , (CheckableFrameLayout) bindings[6]
        , (CheckableTextView) bindings[8]
        , (CheckableTextView) bindings[7]
        );
    // Clears the tag left on each bound view once mapping is done.
    this.searchInput.setTag(null);
    this.listView.setTag(null);
    this.emptyView.setTag(null);
    this.actionButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.overlayView = (android.view.View) bindings[3];
    this.overlayView.setTag(null);
    this.frameContainer = (android.widget.FrameLayout) bindings[5];
    this.frameContainer.setTag(null);
    this.includedEmptyList = (EmptyListBinding) bindings[11];
    // Links the included binding to this one as its containing binding.
    setContainedBinding(this.includedEmptyList);
    this.refreshLayout.setTag(null);
    this.filterFrame.setTag(null);
    this.tabAll.setTag(null);
    this.tabOther.setTag(null);
    // Associates root with this binding object.
    setRootTag(root);
    // listeners
    this.onStopClick = new ClickHandler(this, 4);
    this.onPlayClick = new ClickHandler(this, 1);
    this.onRefreshClick = new ClickHandler(this, 2);
    this.onClearClick = new ClickHandler(this, 3);
    // invalidate all
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeProperty0((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeProperty1((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeProperty2((ObservableString) object, fieldId);
      case 3 :
        return onChangeProperty3((androidx.databinding.ObservableList) object, fieldId);
      case 4 :
        return onChangeProperty4((androidx.databinding.ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeProperty5((androidx.databinding.ObservableBoolean) object, fieldId);
      case 6 :
        return onChangeProperty6((ObservableString) object, fieldId);
      case 7 :
        return onChangeProperty7((ObservableString) object, fieldId);
      case 8 :
        return onChangeProperty8((androidx.databinding.ObservableBoolean) object, fieldId);
      case 9 :
        return onChangeProperty9((ObservableString) object, fieldId);
      case 10 :
        return onChangeProperty10((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }

  @Override
  public void setBoardListViewModel(@Nullable kr.obdafen.bandi.board.BoardViewModel BoardListViewModel) {
    this.boardListViewModel = BoardListViewModel;
    synchronized(this) {
      dirtyFlags |= 0x800;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  /**
   * Swipe-to-refresh callback that forwards onRefresh to reloadPosts on the view model it was last
   * bound to.
   */
  public static class BoardRefreshListener
      implements SwipeRefreshLayout.OnRefreshListener {
    private BoardViewModel viewModel;

    /**
     * Returns this, or null for a null view model, so the result can go straight to
     * setOnRefreshListener.
     */
    public BoardRefreshListener bind(kr.obdafen.bandi.board.BoardViewModel viewModel)  {
      this.viewModel = viewModel;
      return (viewModel == null
          ? null
          : this);
    }

    @Override
    public void onRefresh() {
      this.viewModel.reloadPosts();
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // boardListViewModel
        kr.obdafen.bandi.board.BoardViewModel boardListViewModel = this.boardListViewModel;
        // boardListViewModel != null
        boolean boardListViewModelJavaLangObjectNull = false;

        boardListViewModelJavaLangObjectNull = (boardListViewModel) != (null);
        if (boardListViewModelJavaLangObjectNull) {

          boardListViewModel.writePost();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // boardListViewModel != null
        boolean boardListViewModelJavaLangObjectNull = false;
        // boardListViewModel
        kr.obdafen.bandi.board.BoardViewModel boardListViewModel = this.boardListViewModel;

        boardListViewModelJavaLangObjectNull = (boardListViewModel) != (null);
        if (boardListViewModelJavaLangObjectNull) {

          boardListViewModel.onItemClick();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // boardListViewModel != null
        boolean boardListViewModelJavaLangObjectNull = false;
        // boardListViewModel
        kr.obdafen.bandi.board.BoardViewModel boardListViewModel = this.boardListViewModel;

        boardListViewModelJavaLangObjectNull = (boardListViewModel) != (null);
        if (boardListViewModelJavaLangObjectNull) {

          boardListViewModel.onBack();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // boardListViewModel
        kr.obdafen.bandi.board.BoardViewModel boardListViewModel = this.boardListViewModel;
        // boardListViewModel != null
        boolean boardListViewModelJavaLangObjectNull = false;

        boardListViewModelJavaLangObjectNull = (boardListViewModel) != (null);
        if (boardListViewModelJavaLangObjectNull) {

          boardListViewModel.onSearch();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a change that arrives during this pass
    // sets fresh bits and causes another pass rather than being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    kr.obdafen.bandi.board.BoardViewModel boardListViewModel = this.boardListViewModel;
    // Defaults apply when the view model or a field is null: false for flags, and null for text
    // and lists.
    boolean imageNameEmpty = false;
    androidx.databinding.ObservableList boardListViewModelPostList = null;
    java.lang.String searchTextValue = null;
    boolean refreshEnabledValue = false;
    BoardRefreshListener boardListViewModelRefreshListener = null;
    boolean attachmentNameEmpty = false;
    boolean notSubmitting = false;
    Drawable actionButtonDrawable = null;
    boolean isLoggedInValue = false;
    boolean postListNotEmpty = false;
    java.lang.String attachmentNameValue = null;
    java.lang.String imageNameValue = null;
    androidx.databinding.ObservableBoolean boardListViewModelCanWrite = null;
    androidx.databinding.ObservableBoolean boardListViewModelIsLoadingPosts = null;
    boolean isLoadingPostsValue = false;
    boolean canWriteValue = false;
    java.lang.String imageDescriptionValue = null;
    boolean showLoadingValue = false;

    // 0x1fff covers every bit that a setter or observable can set, so a pass with no such bit
    // skips all reads of the view model's fields.
    if ((dirtyFlags & 0x1fffL) != 0) {

        // 0x1802 is 0x1000|0x800|0x2, meaning full invalidation, a new model, or a change to
        // refreshEnabled. Every mask below is built the same way. updateRegistration points local
        // id 1 at the current object, or drops it when that object is null.
        if ((dirtyFlags & 0x1802L) != 0) {
                androidx.databinding.ObservableBoolean boardListViewModelRefreshEnabled = null;
                if (boardListViewModel != null) {
                    // read boardListViewModel.refreshEnabled
                    boardListViewModelRefreshEnabled = boardListViewModel.refreshEnabled;
                }
                updateRegistration(1, boardListViewModelRefreshEnabled);

                if (boardListViewModelRefreshEnabled != null) {
                    // read boardListViewModel.refreshEnabled.get()
                    refreshEnabledValue = boardListViewModelRefreshEnabled.get();
                }
        }
        // attachmentName together with showLoading (0x4|0x1), because the visibility of emptyView
        // depends on both.
        if ((dirtyFlags & 0x1805L) != 0) {
                androidx.databinding.ObservableField boardListViewModelAttachmentName = null;
                if (boardListViewModel != null) {
                    // read boardListViewModel.attachmentName
                    boardListViewModelAttachmentName = boardListViewModel.attachmentName;
                }
                updateRegistration(2, boardListViewModelAttachmentName);

                if (boardListViewModelAttachmentName != null) {
                    // read boardListViewModel.attachmentName.get()
                    attachmentNameValue = (java.lang.String) boardListViewModelAttachmentName.get();
                }

                // read TextUtils.isEmpty(boardListViewModel.attachmentName.get())
                attachmentNameEmpty = TextUtils.isEmpty(attachmentNameValue);
            // Records which side of "empty ? true : showLoading" is needed. 0x8000 means the name
            // has text, so showLoading must be read; 0x10000 means the result is already true.
            if ((dirtyFlags & 0x1805L) != 0) {
                if (attachmentNameEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // The post list together with isLoadingPosts (0x400), because the visibility of
        // frameContainer combines them.
        if ((dirtyFlags & 0x1c08L) != 0) {
                if (boardListViewModel != null) {
                    // read boardListViewModel.postList
                    boardListViewModelPostList = boardListViewModel.postList;
                }
                updateRegistration(3, boardListViewModelPostList);

                // read !(boardListViewModel.postList.isEmpty())
                postListNotEmpty = !(boardListViewModelPostList != null ? boardListViewModelPostList.isEmpty() : false);
            // 0x2000 marks an empty list, which makes the later block read isLoadingPosts; 0x4000
            // marks a list with items. A null list counts as not empty, so it takes the 0x4000
            // branch.
            if ((dirtyFlags & 0x1c08L) != 0) {
                if (postListNotEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x1810L) != 0) {
                androidx.databinding.ObservableBoolean boardListViewModelIsLoggedIn = null;
                if (boardListViewModel != null) {
                    // read boardListViewModel.isLoggedIn
                    boardListViewModelIsLoggedIn = boardListViewModel.isLoggedIn;
                }
                updateRegistration(4, boardListViewModelIsLoggedIn);

                if (boardListViewModelIsLoggedIn != null) {
                    // read boardListViewModel.isLoggedIn.get()
                    isLoggedInValue = boardListViewModelIsLoggedIn.get();
                }
        }
        // isSubmitting together with canWrite (0x20|0x100), for the enabled state of searchInput
        // and actionButton; a null isSubmitting counts as not submitting.
        if ((dirtyFlags & 0x1920L) != 0) {
                androidx.databinding.ObservableBoolean boardListViewModelIsSubmitting = null;
                if (boardListViewModel != null) {
                    // read boardListViewModel.isSubmitting
                    boardListViewModelIsSubmitting = boardListViewModel.isSubmitting;
                }
                updateRegistration(5, boardListViewModelIsSubmitting);

                // read !(boardListViewModel.isSubmitting.get())
                notSubmitting = !(boardListViewModelIsSubmitting != null ? boardListViewModelIsSubmitting.get() : false);
            // 0x100000 means not submitting, so canWrite must be read further down; 0x80000 means
            // the enabled flag is simply false.
            if ((dirtyFlags & 0x1920L) != 0) {
                if (notSubmitting) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // Only a non-null view model gets a listener. Otherwise boardListViewModelRefreshListener
        // stays null, and setOnRefreshListener receives null.
        if ((dirtyFlags & 0x1800L) != 0 && boardListViewModel != null) {
                BoardRefreshListener listener = this.refreshListener;
                if (listener == null) {
                        listener = new BoardRefreshListener();
                        this.refreshListener = listener;
                }
                boardListViewModelRefreshListener = listener.bind(boardListViewModel);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
                androidx.databinding.ObservableField boardListViewModelSearchText = null;
                if (boardListViewModel != null) {
                    // read boardListViewModel.searchText
                    boardListViewModelSearchText = boardListViewModel.searchText;
                }
                updateRegistration(6, boardListViewModelSearchText);

                if (boardListViewModelSearchText != null) {
                    // read boardListViewModel.searchText.get()
                    searchTextValue = (java.lang.String) boardListViewModelSearchText.get();
                }
        }
        // imageName together with showLoading (0x80|0x1), for the visibility of filterFrame.
        if ((dirtyFlags & 0x1881L) != 0) {
                androidx.databinding.ObservableField boardListViewModelImageName = null;
                if (boardListViewModel != null) {
                    // read boardListViewModel.imageName
                    boardListViewModelImageName = boardListViewModel.imageName;
                }
                updateRegistration(7, boardListViewModelImageName);

                if (boardListViewModelImageName != null) {
                    // read boardListViewModel.imageName.get()
                    imageNameValue = (java.lang.String) boardListViewModelImageName.get();
                }

                // read TextUtils.isEmpty(boardListViewModel.imageName.get())
                imageNameEmpty = TextUtils.isEmpty(imageNameValue);
            // 0x20000 means imageName has text and showLoading must be read; 0x40000 means the
            // name is empty.
            if ((dirtyFlags & 0x1881L) != 0) {
                if (imageNameEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        if ((dirtyFlags & 0x1900L) != 0) {
                if (boardListViewModel != null) {
                    // read boardListViewModel.canWrite
                    boardListViewModelCanWrite = boardListViewModel.canWrite;
                }
                updateRegistration(8, boardListViewModelCanWrite);

                if (boardListViewModelCanWrite != null) {
                    // read boardListViewModel.canWrite.get()
                    canWriteValue = boardListViewModelCanWrite.get();
                }
            if ((dirtyFlags & 0x1900L) != 0) {
                if (canWriteValue) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

                // read boardListViewModel.canWrite.get() ? first drawable : second drawable
                actionButtonDrawable = (canWriteValue) ? (AppCompatResources.getDrawable(actionButton.getContext(), R.drawable.btn_board_write)) : (AppCompatResources.getDrawable(actionButton.getContext(), R.drawable.btn_board_write_off));
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
                androidx.databinding.ObservableField boardListViewModelImageDescription = null;
                if (boardListViewModel != null) {
                    // read boardListViewModel.imageDescription
                    boardListViewModelImageDescription = boardListViewModel.imageDescription;
                }
                updateRegistration(9, boardListViewModelImageDescription);

                if (boardListViewModelImageDescription != null) {
                    // read boardListViewModel.imageDescription.get()
                    imageDescriptionValue = (java.lang.String) boardListViewModelImageDescription.get();
                }
        }
        // isLoadingPosts is read here for refreshing; the 0x1c08 block also needs it, through the
        // 0x2000 branch below.
        if ((dirtyFlags & 0x1c00L) != 0) {
                if (boardListViewModel != null) {
                    // read boardListViewModel.isLoadingPosts
                    boardListViewModelIsLoadingPosts = boardListViewModel.isLoadingPosts;
                }
                updateRegistration(10, boardListViewModelIsLoadingPosts);

                if (boardListViewModelIsLoadingPosts != null) {
                    // read boardListViewModel.isLoadingPosts.get()
                    isLoadingPostsValue = boardListViewModelIsLoadingPosts.get();
                }
        }
    }
    // showLoading is read only when attachmentName or imageName has text (0x8000 or 0x20000),
    // since an empty name makes the visibility flag true without it.
    if ((dirtyFlags & 0x28000L) != 0) {
            androidx.databinding.ObservableBoolean boardListViewModelShowLoading = null;
            if (boardListViewModel != null) {
                // read boardListViewModel.showLoading
                boardListViewModelShowLoading = boardListViewModel.showLoading;
            }
            updateRegistration(0, boardListViewModelShowLoading);

            if (boardListViewModelShowLoading != null) {
                // read boardListViewModel.showLoading.get()
                showLoadingValue = boardListViewModelShowLoading.get();
            }
    }
    // Reached when isSubmitting is false. canWrite is read here so that inputEnabled gets its
    // value even on a pass where only isSubmitting changed and the 0x1900 block was skipped.
    if ((dirtyFlags & 0x100000L) != 0) {
            if (boardListViewModel != null) {
                // read boardListViewModel.canWrite
                boardListViewModelCanWrite = boardListViewModel.canWrite;
            }
            updateRegistration(8, boardListViewModelCanWrite);

            if (boardListViewModelCanWrite != null) {
                // read boardListViewModel.canWrite.get()
                canWriteValue = boardListViewModelCanWrite.get();
            }
        if ((dirtyFlags & 0x1900L) != 0) {
            if (canWriteValue) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
        }
    }
    // Reached when the post list is empty. isLoadingPosts then decides the flag for
    // frameContainer, so it is read even if only the list changed.
    if ((dirtyFlags & 0x2000L) != 0) {
            if (boardListViewModel != null) {
                // read boardListViewModel.isLoadingPosts
                boardListViewModelIsLoadingPosts = boardListViewModel.isLoadingPosts;
            }
            updateRegistration(10, boardListViewModelIsLoadingPosts);

            if (boardListViewModelIsLoadingPosts != null) {
                // read boardListViewModel.isLoadingPosts.get()
                isLoadingPostsValue = boardListViewModelIsLoadingPosts.get();
            }
    }

    // postList not empty ? true : isLoadingPosts
    boolean postListNotEmptyOrLoading = (dirtyFlags & 0x1c08L) != 0 ? (postListNotEmpty ? true : isLoadingPostsValue) : false;
    // attachmentName empty ? true : showLoading
    boolean attachmentNameEmptyOrLoading = (dirtyFlags & 0x1805L) != 0 ? (attachmentNameEmpty ? true : showLoadingValue) : false;
    // imageName empty ? true : showLoading
    boolean imageNameEmptyOrLoading = (dirtyFlags & 0x1881L) != 0 ? (imageNameEmpty ? true : showLoadingValue) : false;
    // !isSubmitting ? canWrite : false
    boolean inputEnabled = ((dirtyFlags & 0x1920L) != 0 && notSubmitting) ? canWriteValue : false;

    // Pushes searchText into the box; changeCallback carries edits back the other way.
    if ((dirtyFlags & 0x1840L) != 0) {
        TextViewBindingAdapter.setText(this.searchInput, searchTextValue);
    }
    // inputEnabled is canWrite when not submitting, and false otherwise. For example, isSubmitting
    // false with canWrite true enables both views, while isSubmitting true disables them whatever
    // canWrite is.
    if ((dirtyFlags & 0x1920L) != 0) {
        ViewBindingAdapters.setEnabledFlag(this.searchInput, inputEnabled);
        ViewBindingAdapters.setEnabledFlag(this.actionButton, inputEnabled);
    }
    // Only invalidateAll sets 0x1000, so the text watcher, the click listeners and the include's
    // fixed empty text are set on a full invalidation, not on ordinary field changes.
    if ((dirtyFlags & 0x1000L) != 0) {
        TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, changeCallback);
        this.emptyView.setOnClickListener(this.onClearClick);
        this.actionButton.setOnClickListener(this.onPlayClick);
        this.overlayView.setOnClickListener(this.onRefreshClick);
        // Passes a fixed text to the included layout's setEmptyText.
        this.includedEmptyList.setEmptyText("\ub4f1\ub85d\ub41c \ub0b4\uc6a9\uc774 \uc5c6\uc2b5\ub2c8\ub2e4");
        this.filterFrame.setOnClickListener(this.onStopClick);
    }
    // Hands the current list, which may be null, to BoardBindings.submitBoardList for listView.
    if ((dirtyFlags & 0x1808L) != 0) {
        BoardBindings.submitBoardList(this.listView, boardListViewModelPostList);
    }
    if ((dirtyFlags & 0x1804L) != 0) {
        TextViewBindingAdapter.setText(this.emptyView, attachmentNameValue);
    }
    // The flag is "attachmentName empty or showLoading". For example, a name of "abc" with
    // showLoading false gives false, while an empty or null name gives true.
    if ((dirtyFlags & 0x1805L) != 0) {
        ViewBindingAdapters.setVisibilityGone(this.emptyView, attachmentNameEmptyOrLoading);
    }
    if ((dirtyFlags & 0x1900L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.actionButton, actionButtonDrawable);
    }
    if ((dirtyFlags & 0x1810L) != 0) {
        ViewBindingAdapters.setVisibilityGone(this.overlayView, isLoggedInValue);
    }
    // The flag is true when the list has items, is null, or is empty while posts are loading.
    if ((dirtyFlags & 0x1c08L) != 0) {
        ViewBindingAdapters.setVisibilityGone(this.frameContainer, postListNotEmptyOrLoading);
    }
    // Receives the bound listener, or null when there is no view model.
    if ((dirtyFlags & 0x1800L) != 0) {
        this.refreshLayout.setOnRefreshListener(boardListViewModelRefreshListener);
    }
    if ((dirtyFlags & 0x1802L) != 0) {
        ViewBindingAdapters.setEnabledFlag(this.refreshLayout, refreshEnabledValue);
    }
    // isLoadingPosts goes through SwipeRefreshHelper.setRefreshingSafely instead of being set on
    // refreshLayout directly.
    if ((dirtyFlags & 0x1c00L) != 0) {
        SwipeRefreshHelper.setRefreshingSafely(this.refreshLayout, isLoadingPostsValue);
    }
    // The flag is "imageName empty or showLoading", worked out in the same way as for emptyView.
    if ((dirtyFlags & 0x1881L) != 0) {
        ViewBindingAdapters.setVisibilityGone(this.filterFrame, imageNameEmptyOrLoading);
    }
    if ((dirtyFlags & 0x1a00L) != 0) {
        TextViewBindingAdapter.setText(this.tabAll, imageDescriptionValue);
    }
    // tabOther shows imageName, and tabAll above shows imageDescription.
    if ((dirtyFlags & 0x1880L) != 0) {
        TextViewBindingAdapter.setText(this.tabOther, imageNameValue);
    }

    // batch finished
    ViewDataBinding.executeBindingsOn(this.includedEmptyList);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (includedEmptyList.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1000;
    }
    includedEmptyList.invalidateAll();
    requestRebind();
  }
}
