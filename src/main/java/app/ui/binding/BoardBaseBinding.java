/*
 * Abstract data-binding base that exposes one FrameLayout as container and holds the board and
 * top-navigation view models; a subclass such as BoardFragmentBinding2 stores them through the two
 * abstract setters and binds them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import kr.obdafen.bandi.board.BoardViewModel;
import navigation.TopNavigationViewModel;

public abstract class BoardBaseBinding extends ViewDataBinding {
    public final FrameLayout container;
    protected BoardViewModel boardModel;
    protected TopNavigationViewModel topNavigationModel;

    protected BoardBaseBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    public abstract void setBoard(BoardViewModel BoardModel);
    public abstract void setTopNavigation(TopNavigationViewModel TopNavigationModel);
}
