/*
 * Holds what podcast-download layouts share: a non-null frame view supplied by the subclass, plus
 * fields for a PodcastDownloadViewModel and a TopNavigationViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import navigation.TopNavigationViewModel;
import kr.obdafen.bandi.podcastdownload.PodcastDownloadViewModel;

public abstract class PodcastDownloadBaseBinding extends ViewDataBinding {
    @Nullable
    protected PodcastDownloadViewModel mPodcastDownloadViewModel;
    /**
     * Protected, so only subclasses read or assign it; nothing here sets it.
     */
    @Nullable
    protected TopNavigationViewModel mState;
    @NonNull
    public final FrameLayout frameLayout2;

    protected PodcastDownloadBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout2) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout2 = frameLayout2;
    }
}
