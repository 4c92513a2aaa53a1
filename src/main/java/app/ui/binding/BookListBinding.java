/*
 * Base binding for a list layout that holds a RecyclerView and the current BookInfoViewModel.
 * Concrete bindings store the model through setBookListViewModel and read it when they bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.obdafen.bandi.bookinfo.BookInfoViewModel;

public abstract class BookListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field is null until a model is set.
   */
  protected BookInfoViewModel mBookListViewModel;

  protected BookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setBookListViewModel(@Nullable BookInfoViewModel bookListViewModel);
}
