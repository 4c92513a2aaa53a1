/*
 * Abstract data-binding base that holds final references to the views of a player-controls layout,
 * plus the CaptionViewModel and MiniPlayerViewModel that a subclass binds. It does no binding of
 * its own. A subclass constructor passes each located view in a fixed order, the base stores them
 * as public fields, and the two abstract setters are left for the subclass to record the models.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.obdafen.bandi.caption.CaptionViewModel;
import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;
import v.CheckableTextView;
import v.IgnoreTouchConstraintLayout;
import v.TextView;

public abstract class ControlsBaseBinding2 extends ViewDataBinding {
    public final FrameLayout captionContainer;
    public final View dividerStart;
    public final View dividerMiddle;
    public final View dividerEnd;
    public final IgnoreTouchConstraintLayout touchLayout;
    public final RecyclerView itemsView;
    /**
     * Widget types differ between fields: hideButton and queueButton are
     * android.widget.ImageButton, while bottomPlayButton, forwardButton, prevButton and
     * replayButton are v.ImageButton; the text fields use v.TextView.
     */
    public final ImageButton hideButton;
    public final ConstraintLayout rootLayout;
    public final ImageButton queueButton;
    public final ConstraintLayout controlsLayout;
    public final View lowerSpacer;
    public final View upperSpacer;
    public final CheckableTextView likeButton;
    public final CheckableTextView detailsButton;
    public final v.ImageButton bottomPlayButton;
    public final v.ImageButton forwardButton;
    public final CheckableTextView expandButton;
    public final CheckableTextView speedButton;
    public final CheckableTextView infoButton;
    public final CheckableTextView repeatButton;
    public final CheckableTextView repeatToggle;
    public final CheckableTextView playlistButton;
    public final CheckableTextView lyricsButton;
    public final v.ImageButton prevButton;
    public final v.ImageButton replayButton;
    public final ConstraintLayout progressLayout;
    public final View progressBar;
    public final View secondaryBar;
    public final View dividerC;
    public final View positionMarker;
    public final View bufferMarker;
    public final CheckableTextView playlistToggle;
    public final CheckableTextView shuffleButton;
    public final TextView errorText;
    public final TextView elapsedText;
    public final TextView totalText;
    public final TextView titleText;
    public final CheckableTextView statusButton;
    /**
     * These fields are protected so that a subclass can store each model and read it later.
     */
    protected CaptionViewModel captionState;
    protected MiniPlayerViewModel miniPlayer;

    /**
     * The arguments are positional and their names differ from the fields they fill, so the
     * assignment list below is the only mapping. For example, backButton becomes hideButton,
     * closeButton becomes queueButton, headerLayout becomes rootLayout, titleView becomes
     * errorText and durationView becomes titleText. A reordered call still compiles whenever the
     * types line up, so check any change against this list.
     */
    protected ControlsBaseBinding2(Object bindingComponent, View root, int localFieldCount,
            FrameLayout container, View topDivider, View bottomDivider, View shadowView,
            IgnoreTouchConstraintLayout touchLayout, RecyclerView listView, ImageButton backButton,
            ConstraintLayout headerLayout, ImageButton closeButton, ConstraintLayout panelLayout,
            View separatorView, View overlayView, CheckableTextView toggleOne,
            CheckableTextView toggleTwo, v.ImageButton moreButton, v.ImageButton settingsButton,
            CheckableTextView toggleA, CheckableTextView toggleB, CheckableTextView toggleC,
            CheckableTextView toggleD, CheckableTextView toggleE, CheckableTextView toggleF,
            CheckableTextView toggleG, v.ImageButton navButtonLeft, v.ImageButton navButtonRight,
            ConstraintLayout bottomPanel, View dividerA, View dividerB, View dividerC,
            View dividerD, View dividerE, CheckableTextView toggleH, CheckableTextView toggleI,
            TextView titleView, TextView subtitleView, TextView timeView, TextView durationView,
            CheckableTextView toggleJ) {
        // localFieldCount is passed through unchanged; it is the number of observable slots the
        // subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.captionContainer = container;
        this.dividerStart = topDivider;
        this.dividerMiddle = bottomDivider;
        this.dividerEnd = shadowView;
        this.touchLayout = touchLayout;
        this.itemsView = listView;
        this.hideButton = backButton;
        this.rootLayout = headerLayout;
        this.queueButton = closeButton;
        this.controlsLayout = panelLayout;
        this.lowerSpacer = separatorView;
        this.upperSpacer = overlayView;
        this.likeButton = toggleOne;
        this.detailsButton = toggleTwo;
        this.bottomPlayButton = moreButton;
        this.forwardButton = settingsButton;
        this.expandButton = toggleA;
        this.speedButton = toggleB;
        this.infoButton = toggleC;
        this.repeatButton = toggleD;
        this.repeatToggle = toggleE;
        this.playlistButton = toggleF;
        this.lyricsButton = toggleG;
        this.prevButton = navButtonLeft;
        this.replayButton = navButtonRight;
        this.progressLayout = bottomPanel;
        // The five View arguments dividerA through dividerE fill progressBar, secondaryBar,
        // dividerC, positionMarker and bufferMarker, in that order.
        this.progressBar = dividerA;
        this.secondaryBar = dividerB;
        this.dividerC = dividerC;
        this.positionMarker = dividerD;
        this.bufferMarker = dividerE;
        this.playlistToggle = toggleH;
        this.shuffleButton = toggleI;
        this.errorText = titleView;
        this.elapsedText = subtitleView;
        this.totalText = timeView;
        this.titleText = durationView;
        this.statusButton = toggleJ;
    }

    public abstract void setCaptionViewModel(CaptionViewModel CaptionState);
    public abstract void setMiniPlayerViewModel(MiniPlayerViewModel MiniPlayer);
}
