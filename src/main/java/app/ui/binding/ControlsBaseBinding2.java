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

/**
 * Abstract base for the controls layout binding; holds the view references and the two variables,
 * and the subclass does the binding work.
 */
public abstract class ControlsBaseBinding2 extends ViewDataBinding {
    public final FrameLayout container;
    public final View topDivider;
    public final View bottomDivider;
    public final View shadowView;
    public final IgnoreTouchConstraintLayout touchLayout;
    public final RecyclerView listView;
    public final ImageButton backButton;
    public final ConstraintLayout headerLayout;
    public final ImageButton closeButton;
    public final ConstraintLayout panelLayout;
    public final View separatorView;
    public final View overlayView;
    public final CheckableTextView toggleOne;
    public final CheckableTextView toggleTwo;
    public final v.ImageButton moreButton;
    public final v.ImageButton settingsButton;
    public final CheckableTextView toggleA;
    public final CheckableTextView toggleB;
    public final CheckableTextView toggleC;
    public final CheckableTextView toggleD;
    public final CheckableTextView toggleE;
    public final CheckableTextView toggleF;
    public final CheckableTextView toggleG;
    public final v.ImageButton navButtonLeft;
    public final v.ImageButton navButtonRight;
    public final ConstraintLayout bottomPanel;
    public final View dividerA;
    public final View dividerB;
    public final View dividerC;
    public final View dividerD;
    public final View dividerE;
    public final CheckableTextView toggleH;
    public final CheckableTextView toggleI;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView timeView;
    public final TextView durationView;
    public final CheckableTextView toggleJ;
    protected CaptionViewModel captionState;
    protected MiniPlayerViewModel miniPlayer;

    /**
     * The subclass supplies views in exactly this parameter order; a view that isn't in a given
     * layout variant may be passed as null, so callers shouldn't assume every field is set.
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
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.shadowView = shadowView;
        this.touchLayout = touchLayout;
        this.listView = listView;
        this.backButton = backButton;
        this.headerLayout = headerLayout;
        this.closeButton = closeButton;
        this.panelLayout = panelLayout;
        this.separatorView = separatorView;
        this.overlayView = overlayView;
        this.toggleOne = toggleOne;
        this.toggleTwo = toggleTwo;
        this.moreButton = moreButton;
        this.settingsButton = settingsButton;
        this.toggleA = toggleA;
        this.toggleB = toggleB;
        this.toggleC = toggleC;
        this.toggleD = toggleD;
        this.toggleE = toggleE;
        this.toggleF = toggleF;
        this.toggleG = toggleG;
        this.navButtonLeft = navButtonLeft;
        this.navButtonRight = navButtonRight;
        this.bottomPanel = bottomPanel;
        this.dividerA = dividerA;
        this.dividerB = dividerB;
        this.dividerC = dividerC;
        this.dividerD = dividerD;
        this.dividerE = dividerE;
        this.toggleH = toggleH;
        this.toggleI = toggleI;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.durationView = durationView;
        this.toggleJ = toggleJ;
    }

    /**
     * Implementations are expected to store the model and schedule a rebind so the bound views
     * pick up the new value.
     */
    public abstract void setCaptionViewModel(CaptionViewModel CaptionState);
    public abstract void setMiniPlayerViewModel(MiniPlayerViewModel MiniPlayer);
}
