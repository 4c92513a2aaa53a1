/*
 * Performs field injection for PodcastStreamPlayer. Eight Providers are passed in through the
 * constructor or create and held until injectMembers pulls one value from each. It hands each
 * value to the static inject methods named after the player's superclasses. Values reach the
 * instance in a fixed order: the base player observers first, then the view observable, then the
 * user agents and the OkHttp client.
 */
package kr.obdafen.bandi.player;

import io.reactivex.Observable;
import io.reactivex.Observer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PodcastStreamPlayer_MembersInjector implements MembersInjector<PodcastStreamPlayer> {
  /**
   * Observable and Observer are the RxJava types, used raw without type arguments.
   */
  private final Provider<Observable> noisyObservableProvider;

  private final Provider<Observer> playerDataObserverProvider;

  private final Provider<Observer> playerBleObserverProvider;

  private final Provider<Observer> playerVideoStateObserverProvider;

  private final Provider<Observable> playerViewObservableProvider;

  /**
   * The two String providers differ only by role, so their order in the constructor decides which
   * value is injected as the user agent and which as the tablet user agent.
   */
  private final Provider<String> userAgentProvider;

  private final Provider<String> tabletUserAgentProvider;

  private final Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  public PodcastStreamPlayer_MembersInjector(Provider<Observable> noisyObservableProvider,
      Provider<Observer> playerDataObserverProvider,
      Provider<Observer> playerBleObserverProvider,
      Provider<Observer> playerVideoStateObserverProvider,
      Provider<Observable> playerViewObservableProvider, Provider<String> userAgentProvider,
      Provider<String> tabletUserAgentProvider, Provider<okhttp3.OkHttpClient> okHttpClientProvider) {
    this.noisyObservableProvider = noisyObservableProvider;
    this.playerDataObserverProvider = playerDataObserverProvider;
    this.playerBleObserverProvider = playerBleObserverProvider;
    this.playerVideoStateObserverProvider = playerVideoStateObserverProvider;
    this.playerViewObservableProvider = playerViewObservableProvider;
    this.userAgentProvider = userAgentProvider;
    this.tabletUserAgentProvider = tabletUserAgentProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Static factory equivalent to calling the constructor with the same providers in the same
   * order.
   */
  public static MembersInjector<PodcastStreamPlayer> create(
      Provider<Observable> noisyObservableProvider,
      Provider<Observer> playerDataObserverProvider,
      Provider<Observer> playerBleObserverProvider,
      Provider<Observer> playerVideoStateObserverProvider,
      Provider<Observable> playerViewObservableProvider, Provider<String> userAgentProvider,
      Provider<String> tabletUserAgentProvider, Provider<okhttp3.OkHttpClient> okHttpClientProvider) {
    return new PodcastStreamPlayer_MembersInjector(noisyObservableProvider, playerDataObserverProvider, playerBleObserverProvider, playerVideoStateObserverProvider, playerViewObservableProvider, userAgentProvider, tabletUserAgentProvider, okHttpClientProvider);
  }

  /**
   * Each provider's get() is called once per call, so every injection receives whatever value its
   * provider yields at that moment.
   */
  @Override
  public void injectMembers(PodcastStreamPlayer instance) {
    BasePlayer_MembersInjector.injectNoisyObservable(instance, noisyObservableProvider.get());
    BasePlayer_MembersInjector.injectPlayerDataObserver(instance, playerDataObserverProvider.get());
    BasePlayer_MembersInjector.injectPlayerBleObserver(instance, playerBleObserverProvider.get());
    BasePlayer_MembersInjector.injectPlayerVideoStateObserver(instance, playerVideoStateObserverProvider.get());
    BaseExoPlayer_MembersInjector.injectPlayerViewObservable(instance, playerViewObservableProvider.get());
    BaseExoHttpPlayer_MembersInjector.injectUserAgent(instance, userAgentProvider.get());
    BaseExoHttpPlayer_MembersInjector.injectTabletUserAgent(instance, tabletUserAgentProvider.get());
    BaseExoHttpPlayer_MembersInjector.injectOkHttpClient(instance, okHttpClientProvider.get());
  }
}
