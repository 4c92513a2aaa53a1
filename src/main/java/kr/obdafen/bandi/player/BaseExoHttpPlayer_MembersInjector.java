/*
 * Fills the injectable fields of a BaseHlsPlayer from eight providers that the constructor or
 * create stores. Each injectMembers call takes one value from every provider and writes it into
 * the instance. The inherited fields are set through the static setters of
 * BasePlayer_MembersInjector and BaseExoPlayer_MembersInjector, and the two user agent strings and
 * the HTTP client through this class's own three setters. The instance is changed in place, so its
 * fields must be injected before the player relies on them.
 */
package kr.obdafen.bandi.player;

import io.reactivex.Observable;
import io.reactivex.Observer;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BaseExoHttpPlayer_MembersInjector implements MembersInjector<BaseHlsPlayer> {

    /**
     * Providers are kept, not values, so every injectMembers call runs get() again; whether that
     * gives a new or a shared object depends on how each provider was bound.
     */
    private final Provider<Observable> noisyObservableProvider;
    private final Provider<Observer> playerDataObserverProvider;
    private final Provider<Observer> playerBleObserverProvider;
    private final Provider<Observer> playerVideoStateObserverProvider;
    private final Provider<Observable> playerViewObservableProvider;
    private final Provider<String> userAgentProvider;
    private final Provider<String> tabletUserAgentProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Writes the BasePlayer fields first, then the ExoPlayerAdapter view observable, then this
     * type's own fields. Passing baseHlsPlayer to those helpers requires it to be both a
     * BasePlayer and an ExoPlayerAdapter. If a provider's get() throws, the fields before it are
     * already set and the later ones stay untouched.
     */
    @Override
    public void injectMembers(BaseHlsPlayer baseHlsPlayer) {
        BasePlayer_MembersInjector.injectNoisyObservable(baseHlsPlayer, noisyObservableProvider.get());
        BasePlayer_MembersInjector.injectPlayerDataObserver(baseHlsPlayer, playerDataObserverProvider.get());
        BasePlayer_MembersInjector.injectPlayerBleObserver(baseHlsPlayer, playerBleObserverProvider.get());
        BasePlayer_MembersInjector.injectPlayerVideoStateObserver(baseHlsPlayer, playerVideoStateObserverProvider.get());
        BaseExoPlayer_MembersInjector.injectPlayerViewObservable(baseHlsPlayer, playerViewObservableProvider.get());
        injectUserAgent(baseHlsPlayer, userAgentProvider.get());
        injectTabletUserAgent(baseHlsPlayer, tabletUserAgentProvider.get());
        injectOkHttpClient(baseHlsPlayer, okHttpClientProvider.get());
    }

    public BaseExoHttpPlayer_MembersInjector(Provider<Observable> noisyObservableProvider, Provider<Observer> playerDataObserverProvider, Provider<Observer> playerBleObserverProvider, Provider<Observer> playerVideoStateObserverProvider, Provider<Observable> playerViewObservableProvider, Provider<String> userAgentProvider, Provider<String> tabletUserAgentProvider, Provider<OkHttpClient> okHttpClientProvider) {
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
     * Static factory equivalent to the constructor, returning the MembersInjector interface.
     */
    public static MembersInjector<BaseHlsPlayer> create(Provider<Observable> noisyObservableProvider, Provider<Observer> playerDataObserverProvider, Provider<Observer> playerBleObserverProvider, Provider<Observer> playerVideoStateObserverProvider, Provider<Observable> playerViewObservableProvider, Provider<String> userAgentProvider, Provider<String> tabletUserAgentProvider, Provider<OkHttpClient> okHttpClientProvider) {
        return new BaseExoHttpPlayer_MembersInjector(noisyObservableProvider, playerDataObserverProvider, playerBleObserverProvider, playerVideoStateObserverProvider, playerViewObservableProvider, userAgentProvider, tabletUserAgentProvider, okHttpClientProvider);
    }

    /**
     * Static so an injector for a subtype can set this field directly; the value is stored as
     * given, null included.
     */
    public static void injectUserAgent(BaseHlsPlayer instance, String userAgent) {
        instance.userAgent = userAgent;
    }

    public static void injectTabletUserAgent(BaseHlsPlayer instance, String tabletUserAgent) {
        instance.tabletUserAgent = tabletUserAgent;
    }

    public static void injectOkHttpClient(BaseHlsPlayer instance, OkHttpClient okHttpClient) {
        instance.okHttpClient = okHttpClient;
    }
}
