/*
 * Abstract binding holder for a podcast download screen. It keeps the header, selection, root and
 * main layouts, a RecyclerView, several text buttons and labels, a select-all CheckableTextView,
 * and two nested bindings for included layouts as public final fields. A PodcastDownloadViewModel
 * variable is attached through the abstract setter, and the subclass that implements it decides
 * how each view reacts.
 */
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

public abstract class PodcastDownloadBinding extends ViewDataBinding {

    /**
     * Filled only by a subclass through setPodcastDownloadModel; may be null.
     */
    protected PodcastDownloadViewModel podcastDownloadModel;

    @NonNull
    public final TextView playFirstButton;
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final TextView countView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView editButton;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout selectionLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView refreshSelectionButton;
    /**
     * Nested binding for an included layout, so its views are reached through this object and not
     * as direct fields.
     */
    @NonNull
    public final EmptyListBinding emptyList;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final CheckableTextView selectAllView;
    /**
     * Also a nested binding of type PlayerBarBinding, stored under the field name topNavigation.
     */
    @NonNull
    public final PlayerBarBinding topNavigation;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * Each argument is stored in the field at the same position in the assignment list below, not
     * in a field with a matching name, so subclasses must follow this positional order exactly.
     */
    protected PodcastDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateView, TextView downloadToggle, TextView durationView, RecyclerView episodeList, TextView sizeView, ConstraintLayout topLayout, ConstraintLayout middleLayout, ConstraintLayout bottomLayout, TextView statusView, EmptyListBinding includedLayout, ConstraintLayout mainLayout, CheckableTextView checkToggle, PlayerBarBinding playerBar, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playFirstButton = dateView;
        this.deleteButton = downloadToggle;
        this.countView = durationView;
        this.recyclerView = episodeList;
        this.editButton = sizeView;
        this.headerLayout = topLayout;
        this.selectionLayout = middleLayout;
        this.rootLayout = bottomLayout;
        this.refreshSelectionButton = statusView;
        this.emptyList = includedLayout;
        this.mainLayout = mainLayout;
        this.selectAllView = checkToggle;
        this.topNavigation = playerBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Accepts null; what is rebound after the call depends on the implementing subclass.
     */
    public abstract void setPodcastDownloadModel(@Nullable PodcastDownloadViewModel podcastDownloadModel);
}
