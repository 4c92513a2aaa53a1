/*
 * Adapts BaseNetworkModule.activityLikes to Dagger's Factory interface through a chain of get,
 * provideInstance and proxyActivityLikes. Every call returns the module's shared empty array
 * rather than a new one.
 */
package kr.obdafen.bandi.base.di.base;

import applike.ActivityLike;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseNetworkModule_ActivityLikesFactory implements Factory<ActivityLike[]> {
  private final BaseNetworkModule module;

  public BaseNetworkModule_ActivityLikesFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public ActivityLike[] get() {
    return provideInstance(module);
  }

  public static ActivityLike[] provideInstance(BaseNetworkModule module) {
    return proxyActivityLikes(module);
  }

  public static BaseNetworkModule_ActivityLikesFactory create(BaseNetworkModule module) {
    return new BaseNetworkModule_ActivityLikesFactory(module);
  }

  public static ActivityLike[] proxyActivityLikes(BaseNetworkModule instance) {
    // checkNotNull throws NullPointerException with this message if the module method ever returns
    // null.
    return Preconditions.checkNotNull(instance.activityLikes(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
