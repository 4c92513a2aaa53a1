/*
 * Abstract base for a binding with one CheckableTextView, checkBox, and a caption model.
 * CaptionCheckBinding and CaptionToggleBinding extend it and implement setCaption.
 */
package app.ui.binding;

import android.view.View;

import v.CheckableTextView;

import kr.obdafen.bandi.caption.CaptionViewState;

public abstract class CaptionItemBinding2 extends androidx.databinding.ViewDataBinding {
  public final CheckableTextView checkBox;
  protected CaptionViewState caption;
  protected CaptionItemBinding2(Object bindingComponent, View root, int localFieldCount
        , CheckableTextView checkBox) {
    super(bindingComponent, root, localFieldCount);
    this.checkBox = checkBox;
  }
  public abstract void setCaption(CaptionViewState caption);

}
