/*
 * Abstract base for caption list bindings. It holds the action button, root layout and
 * RecyclerView passed in by a subclass, plus the caption view model that the subclass reads in
 * executeBindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.obdafen.bandi.caption.CaptionViewModel;
import v.ImageButton;

public abstract class CaptionListBinding extends ViewDataBinding {

	@SuppressWarnings("unused")
    public final ImageButton actionButton;
	@SuppressWarnings("unused")
    public final ConstraintLayout rootLayout;
	@SuppressWarnings("unused")
    public final RecyclerView recyclerView;

    /**
     * Written only through setCaptionViewModel and may be null; subclasses read it when they
     * rebind the list and when handling clicks.
     */
    protected CaptionViewModel captionViewModel;

	protected CaptionListBinding(Object bindingComponent, View root, int localFieldCount
	        , ImageButton actionButton
            , ConstraintLayout rootLayout
            , RecyclerView recyclerView
    ) {
		super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
	}

    /**
     * Implementations store the model, mark it dirty and request a rebind; null is accepted.
     */
    public abstract void setCaptionViewModel(@Nullable CaptionViewModel captionViewModel);
}
