/*
 * Base binding for a banner layout. It holds the current BannerViewModel, which concrete bindings
 * store through setBannerViewModel and read when binding views and handling clicks.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.obdafen.bandi.banner.BannerViewModel;

public abstract class AbstractBannerBinding extends ViewDataBinding {
    protected BannerViewModel mBannerViewModel;


    protected AbstractBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBannerViewModel(@Nullable BannerViewModel bannerViewModel);

}
