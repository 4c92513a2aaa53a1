/*
 * Abstract base that keeps ten player views, assigned once from constructor arguments: five
 * Buttons, two LinearLayouts, an ImageView, a TextView and a v.TextView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for player layouts; titleText is the platform TextView while subtitleText is the
 * v.TextView.
 */
abstract public class PlayerControlsBinding extends ViewDataBinding {

    // views
    public final Button playButton;
    public final Button prevButton;
    public final Button nextButton;
    public final Button repeatButton;
    public final Button shuffleButton;
    public final LinearLayout controlsLayout;
    public final ImageView albumImage;
    public final LinearLayout infoLayout;
    public final TextView titleText;
    public final v.TextView subtitleText;

    /**
     * Arguments are stored exactly as passed. Each subclass's cast list decides which layout view
     * lands in each field, so reordering these parameters means changing every subclass call.
     */
    protected PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button playButton
        , Button prevButton
        , Button nextButton
        , Button repeatButton
        , Button shuffleButton
        , LinearLayout controlsLayout
        , ImageView albumImage
        , LinearLayout infoLayout
        , TextView titleText
        , v.TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.playButton = playButton;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.repeatButton = repeatButton;
        this.shuffleButton = shuffleButton;
        this.controlsLayout = controlsLayout;
        this.albumImage = albumImage;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
