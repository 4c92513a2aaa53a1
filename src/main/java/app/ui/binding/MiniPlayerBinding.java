/*
 * Abstract binding holder for a mini player layout, holding the root and control containers, a dim
 * overlay, a PlayerView and five image buttons as final fields. It also keeps two view model
 * variables that only a subclass fills in, through the two abstract setters. Callers reach the
 * views through the fields and attach the models with the setters, whose implementations decide
 * what gets rebound and when.
 */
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

public abstract class MiniPlayerBinding extends ViewDataBinding {

    @NonNull
    public final View dimView;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ConstraintLayout controlLayout;
    @NonNull
    public final ImageButton forwardButton;
    @NonNull
    public final ImageButton pauseButton;
    @NonNull
    public final ImageButton playButton;
    @NonNull
    public final ImageButton stopButton;
    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Filled only through setMiniPlayerViewModel in a subclass, and may hold null because that
     * setter accepts null.
     */
    protected MiniPlayerViewModel miniPlayerModel;

    protected PlayerViewModel playerModel;

    /**
     * The argument order differs from the field declaration order, so a subclass must pass its
     * views in exactly this positional sequence or the wrong view lands in a field.
     */
    protected MiniPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, View dimView, PlayerView playerView, ImageButton closeButton, ConstraintLayout controlLayout, ImageButton forwardButton, ImageButton pauseButton, ImageButton playButton, ImageButton stopButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.dimView = dimView;
        this.playerView = playerView;
        this.closeButton = closeButton;
        this.controlLayout = controlLayout;
        this.forwardButton = forwardButton;
        this.pauseButton = pauseButton;
        this.playButton = playButton;
        this.stopButton = stopButton;
    }

    /**
     * Accepts null; what is redrawn after the call depends entirely on the implementing subclass.
     */
    public abstract void setMiniPlayerViewModel(@Nullable MiniPlayerViewModel miniPlayerModel);

    public abstract void setPlayerViewModel(@Nullable PlayerViewModel PlayerModel);
}
