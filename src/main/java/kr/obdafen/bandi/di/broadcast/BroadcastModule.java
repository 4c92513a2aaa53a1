/*
 * Provides a logger tree tagged with the view model's name, under a qualifier. It also registers a
 * subcomponent injector for BroadcastViewModel in the map keyed by BaseObject class.
 */
package kr.obdafen.bandi.di.broadcast;

import baseobject.BaseObject;

import dagger.Binds;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import logging.Logger2;

import kr.obdafen.bandi.base.di.annotation.Logger;
import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.broadcast.BroadcastViewModel;

@dagger.Module
public class BroadcastModule {
    @Provides
    @Logger(BroadcastViewModel.class)
    public Logger2.Tree provideTree() {
        return Logger2.tag("BroadcastViewModel");
    }

    @dagger.Module
    public interface Bind{
        @Binds @IntoMap @BaseObjectKey(BroadcastViewModel.class)
        AndroidInjector.Factory<? extends BaseObject> bind(Component.Builder builder);
    }

    /**
     * Listing BroadcastModule here makes the qualified tree available when members of a
     * BroadcastViewModel are injected.
     */
    @Subcomponent(modules=BroadcastModule.class)
    public interface Component extends AndroidInjector<BroadcastViewModel> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BroadcastViewModel> {}
    }
}
