/*
 * Abstract base for a player bar layout. It stores the play and stop buttons, a title and the root
 * layout handed in by a subclass, along with a settings view model that the subclass binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import navigation.TopNavigationViewModel;
import v.TextView;

public abstract class PlayerBarBinding extends ViewDataBinding {

	@SuppressWarnings("unused")
    public final ImageButton playButton;
	@SuppressWarnings("unused")
    public final ImageButton stopButton;
	@SuppressWarnings("unused")
    public final TextView titleText;
	@SuppressWarnings("unused")
    public final ConstraintLayout rootLayout;

    /**
     * Set through setSettingViewModel, which the main content binding calls whenever its own
     * settings model changes; may be null.
     */
    protected TopNavigationViewModel settingViewModel;

	protected PlayerBarBinding(Object bindingComponent, View root, int localFieldCount
	        , ImageButton playButton
            , ImageButton stopButton
            , TextView titleText
            , ConstraintLayout rootLayout
    ) {
		super(bindingComponent, root, localFieldCount);
        this.playButton = playButton;
        this.stopButton = stopButton;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
	}

    /**
     * Implementations store the model and schedule a rebind; null is accepted.
     */
    public abstract void setSettingViewModel(@Nullable TopNavigationViewModel settingViewModel);
}
