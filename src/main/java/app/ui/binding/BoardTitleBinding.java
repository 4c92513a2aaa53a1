/*
 * Abstract base that keeps three v.TextView references and a ReportPresenter. Subclasses choose
 * which layout slot fills titleText, subtitleText and countText, and implement setBoardItem to
 * fill them.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kr.obdafen.bandi.board.ReportPresenter;
import v.TextView;

abstract public class BoardTitleBinding extends ViewDataBinding {

    // views
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countText;

    // variables
    protected ReportPresenter boardItem;

    /**
     * The three views are fixed here at construction and never reassigned.
     */
    protected BoardTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView subtitleText
        , TextView countText
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }
    public abstract void setBoardItem(ReportPresenter boardItem);
}
