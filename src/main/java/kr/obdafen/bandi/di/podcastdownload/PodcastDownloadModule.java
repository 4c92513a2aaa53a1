/*
 * Makes PodcastDownloadDelegate and PodcastDownloadViewModel injectable by class. Each type has
 * its own subcomponent, an AndroidInjector of that type, plus a module that binds the
 * subcomponent's builder into a map of AndroidInjector.Factory keyed by the class given in
 * @BaseObjectKey.
 */
package kr.obdafen.bandi.di.podcastdownload;

import baseobject.BaseObject;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;
import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.podcastdownload.PodcastDownloadDelegate;
import dagger.Subcomponent;
import kr.obdafen.bandi.podcastdownload.PodcastDownloadViewModel;

public class PodcastDownloadModule {

	@dagger.Module
	public interface Bind {
	    @Binds
	    @IntoMap
	    @BaseObjectKey(PodcastDownloadDelegate.class)
	    AndroidInjector.Factory<? extends BaseObject> bind(Component.Builder builder);
	}

	@Subcomponent
	public interface Component extends AndroidInjector<PodcastDownloadDelegate> {
	    @Subcomponent.Builder
	    abstract class Builder extends AndroidInjector.Builder<PodcastDownloadDelegate> {
	    }
	}

	@dagger.Module
	public interface Bind2 {
	    /**
	     * Bind and Bind2 each add one entry. A component that installs both gets two keys in the
	     * same map, one per class, and each key leads to its own subcomponent.
	     */
	    @Binds
	    @IntoMap
	    @BaseObjectKey(PodcastDownloadViewModel.class)
	    AndroidInjector.Factory<? extends BaseObject> bind(Component2.Builder builder);
	}

	@Subcomponent
	public interface Component2 extends AndroidInjector<PodcastDownloadViewModel> {
	    @Subcomponent.Builder
	    abstract class Builder extends AndroidInjector.Builder<PodcastDownloadViewModel> {
	    }
	}
}
