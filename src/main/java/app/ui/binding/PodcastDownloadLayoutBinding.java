/*
 * Binds a podcast download screen built from a top navigation include and a download content
 * include, passing a TopNavigationViewModel and a PodcastDownloadViewModel down to them. Bits 0x1
 * and 0x2 stand for those two variables and 0x4 for a full invalidate. executeBindings forwards
 * each marked value to its child binding and then runs each child's pending bindings. Nothing is
 * observed here, so onFieldChange returns false, and invalidation and pending checks also cover
 * both children.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import navigation.TopNavigationViewModel;

import kr.obdafen.bandi.podcastdownload.PodcastDownloadViewModel;

import kr.obdafen.bandi.R;
public class PodcastDownloadLayoutBinding extends PodcastDownloadBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // There are four slots. Slot 0 (the root) holds content_podcast_download, whose binding is
        // stored at index 3, and slot 1 (the frame layout) holds include_top_navigation, stored at
        // index 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, 
            new String[] {"content_podcast_download"},
            new int[] {3},
            new int[] {R.layout.content_podcast_download});
        includedLayouts.setIncludes(1, 
            new String[] {"include_top_navigation"},
            new int[] {2},
            new int[] {R.layout.include_top_navigation});
        // No view is looked up by resource id; every slot comes from a tag or an include.
        viewsWithIds = null;
    }
    // views
    private final ConstraintLayout rootLayout;
    private final PodcastDownloadBinding3 downloadContent;
    private final PlayerBarBinding topNavigation;

    public PodcastDownloadLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private PodcastDownloadLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; slot 1 is the FrameLayout handed to the base class.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            );
        this.frameLayout2.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.downloadContent = (PodcastDownloadBinding3) bindings[3];
        // setContainedBinding links each child to this binding, so a rebind the child asks for
        // goes through this binding.
        setContainedBinding(this.downloadContent);
        this.topNavigation = (PlayerBarBinding) bindings[2];
        setContainedBinding(this.topNavigation);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The children are invalidated too, since their views are not covered by this
                // binding's flags.
                mDirtyFlags = 0x4L;
        }
        topNavigation.invalidateAll();
        downloadContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or either child has dirty bits.
        if (topNavigation.hasPendingBindings()) {
            return true;
        }
        if (downloadContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        TopNavigationViewModel state = this.mState;
        PodcastDownloadViewModel podcastDownloadViewModel = this.mPodcastDownloadViewModel;

        // Mask 0x6 is the content-model bit or invalidateAll, and 0x5 is the state bit or
        // invalidateAll. After invalidateAll (0x4) both child setters are called, even with null
        // values.
        if ((dirtyFlags & 0x6L) != 0) {
                this.downloadContent.setPodcast(podcastDownloadViewModel);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                this.topNavigation.setSettingViewModel(state);
        }
        // The children run after receiving their new variables, so those values are applied in
        // this same pass.
        executeBindingsOn(topNavigation);
        executeBindingsOn(downloadContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): podcastDownloadViewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
