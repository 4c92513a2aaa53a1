/*
 * Supplies the dependency graph for the user-info screen. It provides one BehaviorSubject under
 * the login qualifier, both as an Observable and as an Observer. It also provides a logger tagged
 * for UserInfoViewModel, and a subcomponent whose builder goes into the map of injector factories
 * keyed by BaseObject class.
 */
package kr.obdafen.bandi.di.userinfo;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.subjects.BehaviorSubject;

import baseobject.BaseObject;

import app.bridge.BridgeAction;

import dagger.Binds;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import logging.Logger2;

import javax.inject.Singleton;

import kr.obdafen.bandi.base.di.annotation.Logger;
import kr.obdafen.bandi.base.di.annotation.ObservableQualifier;
import kr.obdafen.bandi.base.di.annotation.ObserverQualifier;
import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.userinfo.UserInfoViewModel;

@dagger.Module
public class UserInfoModule {

	// one subject serves as both the login observable and the login observer
	private final BehaviorSubject subjectFactory = BehaviorSubject.create();

	@Provides
	@Singleton
	@ObservableQualifier(BridgeAction.login)
	public Observable provideLoginObservable() {
		// Subscribers get the latest login value pushed through the Observer binding, because a
		// BehaviorSubject replays its most recent item on subscribe.
		return subjectFactory;
	}

	@Provides
	@Singleton
	@ObserverQualifier(BridgeAction.login)
	public Observer provideLoginObserver() {
		return subjectFactory;
	}

	@Provides
	@Logger(UserInfoViewModel.class)
	public Logger2.TaggedLogger provideTree() {
		// This method is not scoped, so every injection point gets the result of a new forTag
		// call.
		return Logger2.forTag("UserInfoViewModel");
	}

	@Subcomponent
	public interface Component extends AndroidInjector<UserInfoViewModel> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<UserInfoViewModel> {}
	}

	@dagger.Module
	public interface Bind {
		@Binds
		@IntoMap
		@BaseObjectKey(UserInfoViewModel.class)
		AndroidInjector.Factory<? extends BaseObject> bind(Component.Builder builder);
	}

}
