package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;
import player.PlayerViewModel;

/**
 * Base for the mini player layout. The setters for its two view models are left to the generated
 * subclass.
 */
public abstract class MiniPlayerBinding extends ViewDataBinding {

    @NonNull
    public final View backgroundView;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ConstraintLayout controlsLayout;
    @NonNull
    public final ImageButton expandButton;
    @NonNull
    public final ImageButton nextButton;
    @NonNull
    public final ImageButton playButton;
    @NonNull
    public final ImageButton stopButton;
    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    protected MiniPlayerViewModel miniPlayerModel;

    protected PlayerViewModel playerModel;

    /**
     * Parameters are in layout order, which is not the order of the field declarations. Subclasses
     * have to pass the views in this order.
     */
    protected MiniPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, View backgroundView, PlayerView playerView, ImageButton closeButton, ConstraintLayout controlsLayout, ImageButton expandButton, ImageButton nextButton, ImageButton playButton, ImageButton stopButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backgroundView = backgroundView;
        this.playerView = playerView;
        this.closeButton = closeButton;
        this.controlsLayout = controlsLayout;
        this.expandButton = expandButton;
        this.nextButton = nextButton;
        this.playButton = playButton;
        this.stopButton = stopButton;
    }

    /**
     * Both models may be null. The subclass decides how null is shown.
     */
    public abstract void setMiniPlayerViewModel(@Nullable MiniPlayerViewModel miniPlayerModel);

    public abstract void setPlayerViewModel(@Nullable PlayerViewModel PlayerModel);
}
