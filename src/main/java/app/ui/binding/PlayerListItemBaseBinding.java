/*
 * Abstract base for playlist row bindings: it holds the bound PlayerListItemState and three public
 * view references, and passes the root and the observable slot count on to ViewDataBinding.
 * Subclasses supply the views from their bindings array and implement setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import kr.obdafen.bandi.playerlist.PlayerListItemState;

import v.TextView;

public abstract class PlayerListItemBaseBinding extends ViewDataBinding {

    
    /**
     * Written by the subclass's setItem and read during binding and click handling.
     */
    protected PlayerListItemState item;
    
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;
    
    /**
     * _localFieldCount is the number of observable slots the subclass registers, 3 for the
     * playlist row.
     */
    protected PlayerListItemBaseBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView titleView, ImageView iconView
            ,TextView subtitleView
            ) {
        super(_bindingComponent,
                _root,
                _localFieldCount);
                        this.titleView = titleView;
                        this.iconView = iconView;
                        this.subtitleView = subtitleView;
                    }

	public abstract void setItem(PlayerListItemState item);

}
