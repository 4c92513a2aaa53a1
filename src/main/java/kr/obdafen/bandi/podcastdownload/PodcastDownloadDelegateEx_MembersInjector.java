/*
 * Dagger members injector that fills a PodcastDownloadDelegate from three providers. The
 * constructor and create() only store the providers, so no dependency is fetched until
 * injectMembers runs. The untyped entry point null-checks and casts the instance. The typed
 * overload then pulls one value from each provider, routes the analytics service through the base
 * delegate's injector and hands the two view models to the static helpers.
 */
package kr.obdafen.bandi.podcastdownload;

import navigation.TopNavigationViewModel;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import kr.obdafen.bandi.analytics.AnalyticsService;
import kr.obdafen.bandi.widget.BaseDelegateEx_MembersInjector;

public final class PodcastDownloadDelegateEx_MembersInjector implements MembersInjector {
  private final Provider<AnalyticsService> baseAnalyticsServiceProvider;

  private final Provider<TopNavigationViewModel> topNavigationViewModelProvider;

  private final Provider<PodcastDownloadViewModel> podcastDownloadViewModelProvider;

  public PodcastDownloadDelegateEx_MembersInjector(
      Provider<AnalyticsService> baseAnalyticsServiceProvider,
      Provider<TopNavigationViewModel> topNavigationViewModelProvider,
      Provider<PodcastDownloadViewModel> podcastDownloadViewModelProvider) {
    this.baseAnalyticsServiceProvider = baseAnalyticsServiceProvider;
    this.topNavigationViewModelProvider = topNavigationViewModelProvider;
    this.podcastDownloadViewModelProvider = podcastDownloadViewModelProvider;
  }

  public static MembersInjector<PodcastDownloadDelegate> create(
      Provider<AnalyticsService> baseAnalyticsServiceProvider,
      Provider<TopNavigationViewModel> topNavigationViewModelProvider,
      Provider<PodcastDownloadViewModel> podcastDownloadViewModelProvider) {
    return new PodcastDownloadDelegateEx_MembersInjector(baseAnalyticsServiceProvider, topNavigationViewModelProvider, podcastDownloadViewModelProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // A null instance fails here with NullPointerException; an object that is not a
    // PodcastDownloadDelegate then fails the cast with ClassCastException.
    Objects.requireNonNull(instance);
    injectMembers((PodcastDownloadDelegate) instance);
  }

  public void injectMembers(PodcastDownloadDelegate instance) {
    // The base-class member goes first, then the subclass members; each provider's get() is called
    // once per injection, so every call receives whatever instance that provider supplies at that
    // moment.
    BaseDelegateEx_MembersInjector.injectBaseAnalyticsService(instance, baseAnalyticsServiceProvider.get());
    injectTopNavigationViewModel(instance, topNavigationViewModelProvider.get());
    injectPodcastDownloadViewModel(instance, podcastDownloadViewModelProvider.get());
  }

  public static void injectTopNavigationViewModel(PodcastDownloadDelegate instance,
      TopNavigationViewModel topNavigationViewModel) {
    throw null;
  }

  public static void injectPodcastDownloadViewModel(PodcastDownloadDelegate instance,
      PodcastDownloadViewModel podcastDownloadViewModel) {
    throw null;
  }
}
