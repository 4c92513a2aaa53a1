/*
 * Abstract base for the empty-list layout binding, holding its icon, root, container and message
 * views. BoardBinding fills emptyText through setEmptyText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyListBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final TextView messageView;

  /**
   * Last value given to setEmptyText; it may be null.
   */
  protected String emptyText;

  protected EmptyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout root, LinearLayoutCompat container, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.root = root;
    this.container = container;
    this.messageView = messageView;
  }

  /**
   * A subclass stores the text and updates the message view.
   */
  public abstract void setEmptyText(@Nullable String emptyText);
}
