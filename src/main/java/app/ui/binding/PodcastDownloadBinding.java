package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import v.CheckableTextView;
import v.TextView;

import kr.obdafen.bandi.podcastdownload.PodcastDownloadViewModel;

/**
 * Base for the podcast download screen. It holds its views, two nested bindings, and the single
 * model variable.
 */
public abstract class PodcastDownloadBinding extends ViewDataBinding {

    protected PodcastDownloadViewModel podcastDownloadModel;

    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView downloadToggle;
    @NonNull
    public final TextView durationView;
    @NonNull
    public final RecyclerView episodeList;
    @NonNull
    public final TextView sizeView;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout middleLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final TextView statusView;
    /**
     * Nested bindings are exposed as binding objects, not views, so callers reach their own views
     * through them.
     */
    @NonNull
    public final EmptyListBinding includedLayout;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final CheckableTextView checkToggle;
    @NonNull
    public final PlayerBarBinding playerBar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * Every view is passed in by position. Keep this order in step with the generated subclass
     * call.
     */
    protected PodcastDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateView, TextView downloadToggle, TextView durationView, RecyclerView episodeList, TextView sizeView, ConstraintLayout topLayout, ConstraintLayout middleLayout, ConstraintLayout bottomLayout, TextView statusView, EmptyListBinding includedLayout, ConstraintLayout mainLayout, CheckableTextView checkToggle, PlayerBarBinding playerBar, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateView = dateView;
        this.downloadToggle = downloadToggle;
        this.durationView = durationView;
        this.episodeList = episodeList;
        this.sizeView = sizeView;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.statusView = statusView;
        this.includedLayout = includedLayout;
        this.mainLayout = mainLayout;
        this.checkToggle = checkToggle;
        this.playerBar = playerBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * The model may be null. The subclass decides what a null model shows.
     */
    public abstract void setPodcastDownloadModel(@Nullable PodcastDownloadViewModel podcastDownloadModel);
}
