/*
 * Abstract data-binding base for the main activity layout, exposing its views as public final
 * fields. These include content, overlay and footer frames, guidelines, dividers, a thumbnail with
 * time labels, several buttons, a ViewPager with checkable tabs and labels, a horizontally
 * scrolling row of checkable chips, and several panels. It also reserves protected fields for
 * seven view models, each with an abstract setter, so a concrete subclass owns how they are stored
 * and how their observables drive view updates. The constructor only records the views it is
 * given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import kr.obdafen.bandi.banner.BannerViewModel;
import kr.obdafen.bandi.board.BoardPagingViewModel;
import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.caption.CaptionViewModel;
import kr.obdafen.bandi.main.MainViewModel;
import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;

import player.PlayerViewModel;

import v.CheckableTextView;
import v.TextView;

public abstract class MainActivityBinding extends ViewDataBinding {

    // views
    public final FrameLayout contentFrame;
    public final View dimView;
    public final TextView titleView;
    public final ConstraintLayout rootLayout;
    public final FrameLayout overlayFrame;
    /**
     * Guidelines are ConstraintLayout anchors; moving one from code moves every view constrained
     * to it.
     */
    public final Guideline guidelineStart;
    public final Guideline guidelineTop;
    public final Guideline guidelineEnd;
    public final Guideline guidelineBottom;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final Guideline guidelineCenter;
    public final View dividerTop;
    public final View dividerBottom;
    public final Guideline guidelineProgress;
    public final ImageView thumbnailView;
    public final LinearLayout controlsLayout;
    public final FrameLayout liveFrame;
    public final View touchArea;
    public final View shadowView;
    public final TextView timeView;
    public final TextView durationView;
    public final ImageButton playButton;
    /**
     * Holds the view passed as the bottomBar constructor argument, not one named backTab.
     */
    public final View backTab;
    public final ViewPager pager;
    public final ImageButton closeButton;
    public final CheckableTextView tabOne;
    public final TextView headerView;
    public final View separatorView;
    public final ImageButton settingsButton;
    public final CheckableTextView tabTwo;
    public final View indicatorView;
    public final CheckableTextView tabThree;
    public final View emptyView;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final ImageButton shareButton;
    public final ImageButton likeButton;
    /**
     * A HorizontalScrollView scrolls content wider than itself sideways instead of wrapping it.
     */
    public final HorizontalScrollView chipScroll;
    public final LinearLayout chipLayout;
    public final ImageButton menuButton;
    /**
     * Holds the view passed as the backButton constructor argument, not one named searchButton.
     */
    public final ImageButton searchButton;
    public final FrameLayout panelOne;
    public final FrameLayout panelTwo;
    public final FrameLayout panelThree;
    public final FrameLayout panelFour;
    public final FrameLayout panelFive;
    public final CheckableTextView chipOne;
    public final CheckableTextView chipTwo;
    public final TextView chipLabel;
    public final CheckableTextView chipThree;
    public final CheckableTextView chipFour;
    public final CheckableTextView chipFive;
    public final FrameLayout footerFrame;
    public final View footerDivider;
    /**
     * Unlike the other text fields this one is the platform android.widget.TextView, not
     * v.TextView, so only platform TextView methods are available on it.
     */
    public final android.widget.TextView footerText;
    public final FrameLayout footerContainer;
    // variables
    protected BroadcastViewModel broadcastVm;
    /**
     * None of these protected variable fields is assigned anywhere in this class; they stay null
     * until a subclass writes them.
     */
    protected BannerViewModel bannerViewModel;
    protected CaptionViewModel captionViewModel;
    protected BoardPagingViewModel boardViewModel;
    protected MiniPlayerViewModel miniPlayerVm;
    protected PlayerViewModel playerViewModel;
    protected MainViewModel mainVm;

    /**
     * A subclass must pass resolved views in exactly this parameter order. Two parameters are
     * stored under different names, bottomBar in backTab and backButton in searchButton, so call
     * sites use the parameter names while readers use the field names.
     */
    protected MainActivityBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout contentFrame, View dimView, TextView titleView, ConstraintLayout rootLayout, FrameLayout overlayFrame, Guideline guidelineStart, Guideline guidelineTop, Guideline guidelineEnd, Guideline guidelineBottom, Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineCenter, View dividerTop, View dividerBottom, Guideline guidelineProgress, ImageView thumbnailView, LinearLayout controlsLayout, FrameLayout liveFrame, View touchArea, View shadowView, TextView timeView, TextView durationView, ImageButton playButton, View bottomBar, ViewPager pager, ImageButton closeButton, CheckableTextView tabOne, TextView headerView, View separatorView, ImageButton settingsButton, CheckableTextView tabTwo, View indicatorView, CheckableTextView tabThree, View emptyView, TextView labelOne, TextView labelTwo, TextView labelThree, ImageButton shareButton, ImageButton likeButton, HorizontalScrollView chipScroll, LinearLayout chipLayout, ImageButton menuButton, ImageButton backButton, FrameLayout panelOne, FrameLayout panelTwo, FrameLayout panelThree, FrameLayout panelFour, FrameLayout panelFive, CheckableTextView chipOne, CheckableTextView chipTwo, TextView chipLabel, CheckableTextView chipThree, CheckableTextView chipFour, CheckableTextView chipFive, FrameLayout footerFrame, View footerDivider, android.widget.TextView footerText, FrameLayout footerContainer) {
        // super records the root view and the number of observable slots a subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
        this.dimView = dimView;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.overlayFrame = overlayFrame;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.guidelineEnd = guidelineEnd;
        this.guidelineBottom = guidelineBottom;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineCenter = guidelineCenter;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.guidelineProgress = guidelineProgress;
        this.thumbnailView = thumbnailView;
        this.controlsLayout = controlsLayout;
        this.liveFrame = liveFrame;
        this.touchArea = touchArea;
        this.shadowView = shadowView;
        this.timeView = timeView;
        this.durationView = durationView;
        this.playButton = playButton;
        this.backTab = bottomBar;
        this.pager = pager;
        this.closeButton = closeButton;
        this.tabOne = tabOne;
        this.headerView = headerView;
        this.separatorView = separatorView;
        this.settingsButton = settingsButton;
        this.tabTwo = tabTwo;
        this.indicatorView = indicatorView;
        this.tabThree = tabThree;
        this.emptyView = emptyView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.shareButton = shareButton;
        this.likeButton = likeButton;
        this.chipScroll = chipScroll;
        this.chipLayout = chipLayout;
        this.menuButton = menuButton;
        this.searchButton = backButton;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.panelFour = panelFour;
        this.panelFive = panelFive;
        this.chipOne = chipOne;
        this.chipTwo = chipTwo;
        this.chipLabel = chipLabel;
        this.chipThree = chipThree;
        this.chipFour = chipFour;
        this.chipFive = chipFive;
        this.footerFrame = footerFrame;
        this.footerDivider = footerDivider;
        this.footerText = footerText;
        this.footerContainer = footerContainer;
    }

    /**
     * Each setter takes the type of one protected field: this one a BroadcastViewModel like
     * broadcastVm, setMiniPlayerViewModel a MiniPlayerViewModel like miniPlayerVm, and
     * setPlaybackViewModel a MainViewModel like mainVm.
     */
    public abstract void setBroadcastViewModel(BroadcastViewModel browserViewModel);

    public abstract void setBannerViewModel(BannerViewModel bannerViewModel);

    public abstract void setCaptionViewModel(CaptionViewModel captionViewModel);

    public abstract void setBoardViewModel(BoardPagingViewModel boardViewModel);

    public abstract void setMiniPlayerViewModel(MiniPlayerViewModel miniPlayerViewModel);

    public abstract void setPlayerViewModel(PlayerViewModel playerViewModel);

    /**
     * No getters are declared, so other code cannot read any of the seven models back through this
     * base type.
     */
    public abstract void setPlaybackViewModel(MainViewModel playbackViewModel);
}
