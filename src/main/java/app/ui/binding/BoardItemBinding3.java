/*
 * Abstract base that keeps a ReportPresenter in boardItem; each subclass decides in setBoardItem
 * whether storing it triggers a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kr.obdafen.bandi.board.ReportPresenter;

public abstract class BoardItemBinding3 extends ViewDataBinding {

    // variables
    protected ReportPresenter boardItem;

    protected BoardItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    public abstract void setBoardItem(ReportPresenter boardItem);
}
