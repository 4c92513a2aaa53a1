/*
 * Builds the application's object graph with Dagger and fills the fields of each object handed to
 * it. AppComponentBuilder requires the context and base network modules and defaults the others.
 * initialize() wraps most factories in DoubleCheck, so each app-level object is built once and
 * then shared. inject(BandiApplication) gives the application five dispatching injectors keyed by
 * class. Each lookup takes a fresh subcomponent builder, whose inject method fills the object from
 * the shared providers or from module calls made at that moment. Observer and observable sides of
 * each data stream are split between the classes that write and those that read.
 */
package kr.obdafen.bandi.di.application;

import android.content.Context;

import api.BandiApi;
import api.LegacyBandiApi;

import applike.ActivityLike;
import applike.AppLike;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import emptyradio.EmptyRadioPlayer;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import kr.obdafen.bandi.BandiApplication;
import kr.obdafen.bandi.BandiApplication_MembersInjector;
import kr.obdafen.bandi.BandiIntro;
import kr.obdafen.bandi.BandiIntro_MembersInjector;
import kr.obdafen.bandi.BaseWebActivity_MembersInjector;
import kr.obdafen.bandi.alarm.AlarmReceiver;
import kr.obdafen.bandi.alarm.AlarmReceiver_MembersInjector;
import kr.obdafen.bandi.analytics.AnalyticsService;
import kr.obdafen.bandi.analytics.AnalyticsService_MembersInjector;
import kr.obdafen.bandi.banner.BannerViewModel;
import kr.obdafen.bandi.banner.BannerViewModel_MembersInjector;
import kr.obdafen.bandi.banner.MenuBannerViewModel;
import kr.obdafen.bandi.banner.MenuBannerViewModel_MembersInjector;
import kr.obdafen.bandi.base.di.base.BaseAppModule;
import kr.obdafen.bandi.base.di.base.BaseAppModule_ProvideAppLikesFactory;
import kr.obdafen.bandi.base.di.base.BaseNetworkModule;
import kr.obdafen.bandi.base.di.base.BaseNetworkModule_ActivityLikesFactory;
import kr.obdafen.bandi.base.di.base.BaseNetworkModule_ProvideApiOkHttpClientFactory;
import kr.obdafen.bandi.base.di.base.BaseNetworkModule_ProvideImageOkHttpClientFactory;
import kr.obdafen.bandi.base.di.base.BaseNetworkModule_ProvideLogApiOkHttpClientFactory;
import kr.obdafen.bandi.base.di.base.BaseNetworkModule_ProvideLogImageOkHttpClientFactory;
import kr.obdafen.bandi.base.di.base.BaseNetworkModule_ProvideNetworkUrlFactory;
import kr.obdafen.bandi.base.di.base.BaseNetworkModule_ProvideStreamOkHttpClientFactory;
import kr.obdafen.bandi.base.di.base.UserAgentModule;
import kr.obdafen.bandi.base.di.base.UserAgentModule_ProvideOsUserAgentFactory;
import kr.obdafen.bandi.base.di.base.UserAgentModule_ProvideTabletUserAgentFactory;
import kr.obdafen.bandi.base.di.base.UserAgentModule_ProvideUserAgentFactory;
import kr.obdafen.bandi.base.di.base.WebViewSettingsModule;
import kr.obdafen.bandi.base.di.base.WebViewSettingsModule_ProvideWebSettingsFactory;
import kr.obdafen.bandi.board.BoardWidget;
import kr.obdafen.bandi.board.BoardDelegateEx_MembersInjector;
import kr.obdafen.bandi.board.BoardViewModel;
import kr.obdafen.bandi.board.BoardViewModel_MembersInjector;
import kr.obdafen.bandi.board.BoardPagingViewModel;
import kr.obdafen.bandi.board.LightBoardViewModel_MembersInjector;
import kr.obdafen.bandi.bookinfo.BookInfoDelegateEx;
import kr.obdafen.bandi.bookinfo.BookInfoDelegateEx_MembersInjector;
import kr.obdafen.bandi.bookinfo.BookInfoViewModel;
import kr.obdafen.bandi.bookinfo.BookInfoViewModel_MembersInjector;
import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.broadcast.BroadcastViewModel_MembersInjector;
import kr.obdafen.bandi.caption.CaptionViewModel;
import kr.obdafen.bandi.caption.CaptionViewModel_MembersInjector;
import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.core.CoreService_MembersInjector;
import kr.obdafen.bandi.core.di.api.CoreServiceModule;
import kr.obdafen.bandi.core.di.api.CoreServiceModule_ProvideCoreServiceFactory;
import kr.obdafen.bandi.core.di.api.CoreServiceModule_ProvideLogNewBandiApiFactory;
import kr.obdafen.bandi.core.di.api.CoreServiceModule_ProvideLogOldBandiApiFactory;
import kr.obdafen.bandi.core.di.api.CoreServiceModule_ProvideNewBandiApiFactory;
import kr.obdafen.bandi.core.di.api.CoreServiceModule_ProvideOldBandiApiFactory;
import kr.obdafen.bandi.core.di.api.CoreServiceModule_ProvidePlayTimeLogApiFactory;
import kr.obdafen.bandi.di.alarm.AlarmModule;
import kr.obdafen.bandi.di.analytics.AnalyticsServiceModule;
import kr.obdafen.bandi.di.analytics.AnalyticsServiceModule_ProvideAnalyticsServiceFactory;
import kr.obdafen.bandi.di.analytics.AnalyticsServiceModule_ProvideGoogleAnalyticsFactory;
import kr.obdafen.bandi.di.banner.BannerModule;
import kr.obdafen.bandi.di.banner.MenuBannerModule;
import kr.obdafen.bandi.di.board.BoardModule;
import kr.obdafen.bandi.di.board.BoardModule_ProvideBoardViewModelFactory;
import kr.obdafen.bandi.di.board.BoardModule_ProvideLightBoardViewModelFactory;
import kr.obdafen.bandi.di.bookinfo.BookInfoModule;
import kr.obdafen.bandi.di.broadcast.BroadcastModule;
import kr.obdafen.bandi.di.broadcast.BroadcastModule_ProvideTreeFactory;
import kr.obdafen.bandi.di.caption.CaptionModule;
import kr.obdafen.bandi.di.etcselect.EtcSelectModule;
import kr.obdafen.bandi.di.fmfrequency.FmFrequencyModule;
import kr.obdafen.bandi.di.intro.IntroModule;
import kr.obdafen.bandi.di.intro.IntroModule_ProvideTreeFactory;
import kr.obdafen.bandi.di.keytakeaways.KeyTakeawaysModule;
import kr.obdafen.bandi.di.main.MainModule;
import kr.obdafen.bandi.di.main.MainModule_ProvideTreeFactory;
import kr.obdafen.bandi.di.miniplayer.MiniPlayerModule;
import kr.obdafen.bandi.di.miniplayer.MiniPlayerModule_ProvideTreeFactory;
import kr.obdafen.bandi.di.playerlist.PlayerListModule;
import kr.obdafen.bandi.di.podcastdownload.PodcastDownloadModule;
import kr.obdafen.bandi.di.scriptText.ScriptTextModule;
import kr.obdafen.bandi.di.setting.SettingModule;
import kr.obdafen.bandi.di.userinfo.UserInfoModule;
import kr.obdafen.bandi.di.userinfo.UserInfoModule_ProvideLoginObservableFactory;
import kr.obdafen.bandi.di.userinfo.UserInfoModule_ProvideLoginObserverFactory;
import kr.obdafen.bandi.etcselect.EtcListViewModel;
import kr.obdafen.bandi.etcselect.EtcListViewModel_MembersInjector;
import kr.obdafen.bandi.etcselect.EtcSelectView;
import kr.obdafen.bandi.etcselect.EtcSelectDelegateEx_MembersInjector;
import kr.obdafen.bandi.etcselect.EtcSelectDialog;
import kr.obdafen.bandi.etcselect.EtcSelectDialog_MembersInjector;
import kr.obdafen.bandi.keytakeaways.KeyTakeAwaysDelegateEx;
import kr.obdafen.bandi.keytakeaways.KeyTakeAwaysDelegateEx_MembersInjector;
import kr.obdafen.bandi.main.MainActivity;
import kr.obdafen.bandi.main.MainActivity_MembersInjector;
import kr.obdafen.bandi.main.MainViewModel;
import kr.obdafen.bandi.main.MainViewModel_MembersInjector;
import kr.obdafen.bandi.miniplayer.BookmarkAdapter;
import kr.obdafen.bandi.miniplayer.BookmarkAdapter_MembersInjector;
import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;
import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel_MembersInjector;
import kr.obdafen.bandi.player.AodStreamPlayer;
import kr.obdafen.bandi.player.BaseExoHlsPlayer_MembersInjector;
import kr.obdafen.bandi.player.BaseExoHttpPlayer_MembersInjector;
import kr.obdafen.bandi.player.BaseExoPlayer_MembersInjector;
import kr.obdafen.bandi.player.BasePlayer_MembersInjector;
import kr.obdafen.bandi.player.EmptyPlayer;
import kr.obdafen.bandi.player.OnAirAudioPlayer;
import kr.obdafen.bandi.player.OnAirVideoPlayer;
import kr.obdafen.bandi.player.PlayerService;
import kr.obdafen.bandi.player.PlayerService_MembersInjector;
import kr.obdafen.bandi.player.PodcastFilePlayer;
import kr.obdafen.bandi.player.PodcastStreamPlayer;
import kr.obdafen.bandi.player.di.player.AodStreamPlayerModule;
import kr.obdafen.bandi.player.di.player.EmptyPlayerModule;
import kr.obdafen.bandi.player.di.player.EmptyRadioPlayerModule;
import kr.obdafen.bandi.player.di.player.OnAirAudioPlayerModule;
import kr.obdafen.bandi.player.di.player.OnAirVideoPlayerModule;
import kr.obdafen.bandi.player.di.player.PilotFmPlayerModule;
import kr.obdafen.bandi.player.di.player.PlayerDataModule;
import kr.obdafen.bandi.player.di.player.PlayerDataModule_ProvideConnectivityStatusObservableFactory;
import kr.obdafen.bandi.player.di.player.PlayerDataModule_ProvideConnectivityStatusObserverFactory;
import kr.obdafen.bandi.player.di.player.PlayerDataModule_ProvideContainerFactory;
import kr.obdafen.bandi.player.di.player.PlayerDataModule_ProvideNoisyStatusObservableFactory;
import kr.obdafen.bandi.player.di.player.PlayerDataModule_ProvideNoisyStatusObserverFactory;
import kr.obdafen.bandi.player.di.player.PlayerDataModule_ProvidePlayerBleEventObservableFactory;
import kr.obdafen.bandi.player.di.player.PlayerDataModule_ProvidePlayerBleEventObserverFactory;
import kr.obdafen.bandi.player.di.player.PlayerDataModule_ProvidePlayerDataObservableFactory;
import kr.obdafen.bandi.player.di.player.PlayerDataModule_ProvidePlayerDataObserverFactory;
import kr.obdafen.bandi.player.di.player.PlayerDataModule_ProvidePlayerVideoStateObservableFactory;
import kr.obdafen.bandi.player.di.player.PlayerDataModule_ProvidePlayerVideoStateObserverFactory;
import kr.obdafen.bandi.player.di.player.PlayerDataModule_ProvidePlayerViewObservableFactory;
import kr.obdafen.bandi.player.di.player.PlayerDataModule_ProvidePlayerViewObserverFactory;
import kr.obdafen.bandi.player.di.player.PlayerDataModule_ProvideWireStatusObservableFactory;
import kr.obdafen.bandi.player.di.player.PlayerDataModule_ProvideWireStatusObserverFactory;
import kr.obdafen.bandi.player.di.player.PlayerServiceModule;
import kr.obdafen.bandi.player.di.player.PlayerServiceModule_ProvideTreeFactory;
import kr.obdafen.bandi.player.di.player.PodcastFilePlayerModule;
import kr.obdafen.bandi.player.di.player.PodcastStreamPlayerModule;
import kr.obdafen.bandi.playerlist.PlayerListDelegateEx;
import kr.obdafen.bandi.playerlist.PlayerListDelegateEx_MembersInjector;
import kr.obdafen.bandi.playerlist.PlayerListViewModel;
import kr.obdafen.bandi.playerlist.PlayerListViewModel_MembersInjector;
import kr.obdafen.bandi.podcastdownload.PodcastDownloadDelegate;
import kr.obdafen.bandi.podcastdownload.PodcastDownloadDelegateEx_MembersInjector;
import kr.obdafen.bandi.podcastdownload.PodcastDownloadViewModel;
import kr.obdafen.bandi.podcastdownload.PodcastDownloadViewModel_MembersInjector;
import kr.obdafen.bandi.scriptText.ScriptTextDelegate;
import kr.obdafen.bandi.scriptText.ScriptTextDelegateEx_MembersInjector;
import kr.obdafen.bandi.setting.FmFrequencyDelegateEx;
import kr.obdafen.bandi.setting.SettingPage;
import kr.obdafen.bandi.setting.SettingDelegateEx_MembersInjector;
import kr.obdafen.bandi.userinfo.UserInfoViewModel;
import kr.obdafen.bandi.userinfo.UserInfoViewModel_MembersInjector;
import kr.obdafen.bandi.widget.BaseDelegateEx_MembersInjector;

import common.NetworkUrl;

import okhttp3.OkHttpClient;

import app.radio.PilotFmPlayer;

import player.PlayerViewModel;

import webview.WebViewConsumer;

/**
 * Implements ApplicationInjector through inject(BandiApplication). Every other binding is reached
 * through the dispatching injectors that method hands out. AppComponentBuilder is a static nested
 * class, but the subcomponent and builder classes are private inner classes. They read the outer
 * providers and modules through DaggerBandiApplicationComponent.this, so each subcomponent is tied
 * to the graph that created it and shares its caches.
 */
public final class DaggerBandiApplicationComponent implements ApplicationInjector {
    /**
     * These fields hold providers of subcomponent builders, one per injectable class. They are
     * plain anonymous providers, not DoubleCheck, so each get() returns a new builder and
     * therefore a new subcomponent for every injection. They are raw Provider fields, so nothing
     * at compile time ties a field to the builder type its get() returns; only the map key next to
     * it in the factory maps decides which class it serves.
     */
    private Provider captionComponentBuilderProvider;
    private Provider podcastDownloadComponentBuilderProvider;
    private Provider podcastDownloadComponent2BuilderProvider;
    private Provider playerListComponentBuilderProvider;
    private Provider playerListComponent2BuilderProvider;
    private Provider scriptTextComponentBuilderProvider;
    private Provider fmFrequencyComponentBuilderProvider;
    private Provider etcSelectComponentBuilderProvider;
    private Provider etcSelectComponent2BuilderProvider;
    private Provider etcSelectComponent3BuilderProvider;
    private Provider emptyPlayerComponentBuilderProvider;
    private Provider emptyRadioPlayerComponentBuilderProvider;
    private Provider onAirAudioPlayerComponentBuilderProvider;
    private Provider onAirVideoPlayerComponentBuilderProvider;
    private Provider pilotFmPlayerComponentBuilderProvider;
    private Provider aodStreamPlayerComponentBuilderProvider;
    private Provider podcastStreamPlayerComponentBuilderProvider;
    private Provider podcastFilePlayerComponentBuilderProvider;
    private Provider menuBannerComponentBuilderProvider;
    private Provider keyTakeawaysComponentBuilderProvider;
    /**
     * Memoized AppLike array. injectBandiApplication reads it once per call, so repeated
     * application injections pass the same array object.
     */
    private Provider appLikesProvider;
    /**
     * Memoized Context from ContextModule. The factories for the core service, most view models,
     * analytics, Google Analytics and the two image clients all take this provider, as do the two
     * board view model methods. initialize() must therefore assign it before any of those
     * factories is created.
     */
    private Provider contextProvider;
    /**
     * The single BandiRepository handed to activities, the player service, the delegates and most
     * view models. CoreServiceModule builds it from the Context on the first get().
     * CoreServiceComponentImpl fills the version, API and client fields of whichever
     * BandiRepository is passed to it.
     */
    private Provider coreServiceProvider;
    private Provider userInfoViewModelProvider;
    private Provider versionNameProvider;
    private Provider miniPlayerViewModelProvider;
    /**
     * Kept as a field, separate from contextProvider, because the activity-count and popup-info
     * bindings are direct module calls made at injection time rather than memoized providers. Each
     * injection that needs one of them calls the module again.
     */
    private ContextModule contextModule;
    private Provider loginObserverProvider;
    /**
     * Read on every player, mini player, broadcast, activity, service and application injection.
     * The observers, observables and container it returns are fetched by direct module calls, with
     * no caching in this class.
     */
    private PlayerDataModule playerDataModule;
    private Provider networkUrlProvider;
    /**
     * Like playerDataModule, this module is called directly at injection time for the invoke-data
     * and ask-invoke-data observers and observables. Nothing here stores their results.
     */
    private InvokeDataModule invokeDataModule;
    private Provider bannerViewModelProvider;
    private WebViewSettingsModule webViewSettingsModule;
    private Provider menuBannerViewModelProvider;
    private UserAgentModule userAgentModule;
    private Provider broadcastViewModelProvider;
    /**
     * Read only by boardViewModel() and lightBoardViewModel(). Both call it anew on each use, so
     * the view models they return are not shared through any provider.
     */
    private BoardModule boardModule;
    private Provider analyticsServiceProvider;
    /**
     * Used by the five API builder methods at core service injection time. The repository itself
     * comes from coreServiceProvider, which received this same module straight from the builder in
     * initialize().
     */
    private CoreServiceModule coreServiceModule;
    /**
     * Memoized PlayerViewModel. Its factory takes only the view model module, not the Context.
     * MainActivity is the one class that receives it.
     */
    private Provider videoViewModelProvider;
    /**
     * Needed after initialize() only for the top navigation view model. That model is fetched by a
     * module call each time a delegate or SettingPage is injected, so those classes do not share
     * it through a provider.
     */
    private ViewModelModule viewModelModule;
    private Provider activityLikesProvider;
    private Provider introComponentBuilderProvider;
    private Provider mainViewModelProvider;
    private Provider mainComponentBuilderProvider;
    /**
     * Memoized class name string, read by PlayerService and MainActivity at injection time.
     */
    private Provider launchActivityClassNameProvider;
    private Provider playerServiceComponentBuilderProvider;
    private Provider captionViewModelProvider;
    private Provider alarmComponentBuilderProvider;
    /**
     * Memoized Integer that is read only when a BandiRepository is injected.
     */
    private Provider versionCodeProvider;
    private Provider bannerComponentBuilderProvider;
    /**
     * One shared client for the regular API. The new and legacy API builders use it, and the core
     * service also receives it directly. All three therefore share one OkHttpClient, with its
     * connection pool and interceptors.
     */
    private Provider apiOkHttpClientProvider;
    private Provider coreServiceComponentBuilderProvider;
    /**
     * Built from the Context, unlike the plain API client. Only the core service injection reads
     * it.
     */
    private Provider imageOkHttpClientProvider;
    private Provider analyticsServiceComponentBuilderProvider;
    /**
     * Backs both log API builders and is also handed to the core service as its log client, so
     * those three uses share one instance.
     */
    private Provider logApiOkHttpClientProvider;
    private Provider broadcastComponentBuilderProvider;
    /**
     * Built from the Context. It backs the play-time log API and is also the core service's log
     * image client.
     */
    private Provider logImageOkHttpClientProvider;
    private Provider miniPlayerComponentBuilderProvider;
    /**
     * Memoized GoogleAnalytics object, read only by the analytics service subcomponent.
     */
    private Provider googleAnalyticsProvider;
    private Provider bookmarkAdapterComponentBuilderProvider;
    /**
     * Memoized Observable from UserInfoModule, read by BoardViewModel, MiniPlayerViewModel and
     * BroadcastViewModel. The matching memoized observer goes to BaseWebActivity and BandiIntro.
     */
    private Provider loginObservableProvider;
    private Provider userInfoComponentBuilderProvider;
    private Provider bookInfoViewModelProvider;
    private Provider mainComponent2BuilderProvider;
    private Provider podcastDownloadViewModelProvider;
    private Provider settingComponentBuilderProvider;
    private Provider playListViewModelProvider;
    private Provider boardComponentBuilderProvider;
    private Provider etcListViewModelProvider;
    private Provider boardComponent2BuilderProvider;
    /**
     * Shared client for the four Exo players that stream: AOD stream, podcast stream, on-air audio
     * and on-air video. The podcast file player and the empty and pilot players do not receive it.
     */
    private Provider streamOkHttpClientProvider;
    private Provider boardComponent3BuilderProvider;
    private Provider bookInfoComponentBuilderProvider;
    private Provider bookInfoComponent2BuilderProvider;

    /**
     * Private, so a component can only be made through AppComponentBuilder.build(). That method
     * has already checked the two required modules and defaulted the others that initialize()
     * reads.
     */
    private DaggerBandiApplicationComponent(AppComponentBuilder builder) {
        initialize(builder);
    }

    /**
     * Each call returns a fresh builder with no modules set. setContextModule and
     * setBaseNetworkModule must both be called before build(), or build() throws.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Not memoized: every call builds a new BoardViewModel from the module and the shared Context.
     * A BoardWidget therefore receives its own instance rather than the one held by any
     * provider.
     */
    private BoardViewModel boardViewModel() {
        return BoardModule_ProvideBoardViewModelFactory.proxyProvideBoardViewModel(this.boardModule, (Context) this.contextProvider.get());
    }

    /**
     * Each call makes a new DispatchingAndroidInjector over a freshly built map.
     * injectBandiApplication calls it once, so one application injection holds one instance.
     * BandiIntro and MainActivity are the only keys, so any other activity class finds no factory.
     */
    private DispatchingAndroidInjector activityInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorFactories());
    }

    /**
     * Dispatches field injection for plain objects such as view models, delegates, players, the
     * repository and the analytics service. The keys and builder providers come from
     * baseObjectInjectorFactories().
     */
    private DispatchingAndroidInjector baseObjectInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(baseObjectInjectorFactories());
    }

    /**
     * Backs broadcast receiver injection, with AlarmReceiver as its one key.
     */
    private DispatchingAndroidInjector broadcastReceiverInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(broadcastReceiverInjectorFactories());
    }

    /**
     * Built over an empty immutable map, so this injector holds no factories and finds none for
     * any content provider it is asked to inject.
     */
    private DispatchingAndroidInjector contentProviderInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    /**
     * Backs service injection, with PlayerService as its one key.
     */
    private DispatchingAndroidInjector serviceInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(serviceInjectorFactories());
    }

    /**
     * Like boardViewModel(), this returns a new BoardPagingViewModel on every call. MainActivity
     * gets its own instance, separate from the one a BoardPagingViewModel subcomponent would inject
     * into.
     */
    private BoardPagingViewModel lightBoardViewModel() {
        return BoardModule_ProvideLightBoardViewModelFactory.proxyProvideLightBoardViewModel(this.boardModule, (Context) this.contextProvider.get());
    }

    /**
     * The capacity of 2 matches the two entries. A dispatching injector looks up the runtime class
     * of the object, so the keys must be the concrete activity classes; a subclass of MainActivity
     * would not match this entry.
     */
    private Map activityInjectorFactories() {
        return MapBuilder.newMapBuilder(2).put(BandiIntro.class, this.introComponentBuilderProvider).put(MainActivity.class, this.mainComponentBuilderProvider).build();
    }

    /**
     * Collections.singletonMap is immutable and holds exactly one binding, so PlayerService is the
     * only service type this component can inject.
     */
    private Map serviceInjectorFactories() {
        return Collections.singletonMap(PlayerService.class, this.playerServiceComponentBuilderProvider);
    }

    /**
     * Same shape as the service map: one immutable entry, mapping AlarmReceiver to its builder
     * provider.
     */
    private Map broadcastReceiverInjectorFactories() {
        return Collections.singletonMap(AlarmReceiver.class, this.alarmComponentBuilderProvider);
    }

    /**
     * The capacity of 34 equals the number of put calls below; MapBuilder uses it only to size the
     * map. Keys are matched by runtime class, so an object whose class is not listed, or is a
     * subclass of a listed one, finds no builder here.
     */
    private Map baseObjectInjectorFactories() {
        // Several keys share a module but use different builders. For example, BoardModule backs
        // BoardWidget, BoardViewModel and BoardPagingViewModel through Component, Component2
        // and Component3. The key class must match the seedInstance type of its builder, or
        // injection fails at runtime.
        return MapBuilder.newMapBuilder(34).put(BannerViewModel.class, this.bannerComponentBuilderProvider).put(BandiRepository.class, this.coreServiceComponentBuilderProvider)
                .put(AnalyticsService.class, this.analyticsServiceComponentBuilderProvider).put(BroadcastViewModel.class, this.broadcastComponentBuilderProvider).put(MiniPlayerViewModel.class, this.miniPlayerComponentBuilderProvider)
                .put(BookmarkAdapter.class, this.bookmarkAdapterComponentBuilderProvider).put(UserInfoViewModel.class, this.userInfoComponentBuilderProvider).put(MainViewModel.class, this.mainComponent2BuilderProvider)
                .put(SettingPage.class, this.settingComponentBuilderProvider).put(BoardWidget.class, this.boardComponentBuilderProvider).put(BoardViewModel.class, this.boardComponent2BuilderProvider)
                .put(BoardPagingViewModel.class, this.boardComponent3BuilderProvider).put(BookInfoDelegateEx.class, this.bookInfoComponentBuilderProvider)
                .put(BookInfoViewModel.class, this.bookInfoComponent2BuilderProvider).put(CaptionViewModel.class, this.captionComponentBuilderProvider)
                .put(PodcastDownloadDelegate.class, this.podcastDownloadComponentBuilderProvider).put(PodcastDownloadViewModel.class, this.podcastDownloadComponent2BuilderProvider)
                .put(PlayerListDelegateEx.class, this.playerListComponentBuilderProvider).put(PlayerListViewModel.class, this.playerListComponent2BuilderProvider)
                .put(ScriptTextDelegate.class, this.scriptTextComponentBuilderProvider).put(FmFrequencyDelegateEx.class, this.fmFrequencyComponentBuilderProvider)
                .put(EtcSelectView.class, this.etcSelectComponentBuilderProvider).put(EtcSelectDialog.class, this.etcSelectComponent2BuilderProvider)
                .put(EtcListViewModel.class, this.etcSelectComponent3BuilderProvider).put(EmptyPlayer.class, this.emptyPlayerComponentBuilderProvider).put(EmptyRadioPlayer.class, this.emptyRadioPlayerComponentBuilderProvider)
                .put(OnAirAudioPlayer.class, this.onAirAudioPlayerComponentBuilderProvider).put(OnAirVideoPlayer.class, this.onAirVideoPlayerComponentBuilderProvider).put(PilotFmPlayer.class, this.pilotFmPlayerComponentBuilderProvider)
                .put(AodStreamPlayer.class, this.aodStreamPlayerComponentBuilderProvider).put(PodcastStreamPlayer.class, this.podcastStreamPlayerComponentBuilderProvider)
                .put(PodcastFilePlayer.class, this.podcastFilePlayerComponentBuilderProvider).put(MenuBannerViewModel.class, this.menuBannerComponentBuilderProvider)
                .put(KeyTakeAwaysDelegateEx.class, this.keyTakeawaysComponentBuilderProvider).build();
    }

    /**
     * Builds a new BandiApi on each call from the shared NetworkUrl and the shared API client. The
     * result is not cached, so each core service injection gets its own API object, although all
     * of them use one client.
     */
    private BandiApi provideNewBandiApi() {
        return CoreServiceModule_ProvideNewBandiApiFactory.proxyProvideNewBandiApi(this.coreServiceModule, (NetworkUrl) this.networkUrlProvider.get(), (OkHttpClient) this.apiOkHttpClientProvider.get());
    }

    /**
     * Uses the same NetworkUrl as the plain API but the log API client. Requests from this object
     * therefore go through that client's configuration instead of the plain API client's.
     */
    private BandiApi provideLogNewBandiApi() {
        return CoreServiceModule_ProvideLogNewBandiApiFactory.proxyProvideLogNewBandiApi(this.coreServiceModule, (NetworkUrl) this.networkUrlProvider.get(), (OkHttpClient) this.logApiOkHttpClientProvider.get());
    }

    /**
     * The play-time log API reuses the BandiApi type but is built on the log image client, not
     * the log API client. Swapping the client changes which interceptors these calls pass through.
     */
    private BandiApi providePlayTimeLogApi() {
        return CoreServiceModule_ProvidePlayTimeLogApiFactory.proxyProvidePlayTimeLogApi(this.coreServiceModule, (NetworkUrl) this.networkUrlProvider.get(), (OkHttpClient) this.logImageOkHttpClientProvider.get());
    }

    /**
     * Legacy API on the same client as provideNewBandiApi(). Together with the log methods, one
     * core service injection builds five API objects: two on the API client, two on the log API
     * client and one on the log image client.
     */
    private LegacyBandiApi provideOldBandiApi() {
        return CoreServiceModule_ProvideOldBandiApiFactory.proxyProvideOldBandiApi(this.coreServiceModule, (NetworkUrl) this.networkUrlProvider.get(), (OkHttpClient) this.apiOkHttpClientProvider.get());
    }

    /**
     * Log variant of the legacy API. It shares the log API client with provideLogNewBandiApi() and
     * with the core service's own log client field.
     */
    private LegacyBandiApi provideLogOldBandiApi() {
        return CoreServiceModule_ProvideLogOldBandiApiFactory.proxyProvideLogOldBandiApi(this.coreServiceModule, (NetworkUrl) this.networkUrlProvider.get(), (OkHttpClient) this.logApiOkHttpClientProvider.get());
    }

    /**
     * Both user agent methods pass the memoized version name, so repeated calls give the module
     * the same input. The module is still called again on each call, once per player or activity
     * injection that needs an agent.
     */
    private String tabletUserAgent() {
        return UserAgentModule_ProvideTabletUserAgentFactory.proxyProvideTabletUserAgent(this.userAgentModule, (String) this.versionNameProvider.get());
    }

    private String userAgent() {
        return UserAgentModule_ProvideUserAgentFactory.proxyProvideUserAgent(this.userAgentModule, (String) this.versionNameProvider.get());
    }

    private WebViewConsumer webViewConsumer() {
        // The arguments are the user agent, the tablet user agent and the OS user agent, in that
        // order. All three are Strings, so swapping any two would still compile but pass the wrong
        // agent. A new WebViewConsumer is built on every call, so BandiIntro and MainActivity each
        // get their own.
        return WebViewSettingsModule_ProvideWebSettingsFactory.proxyProvideWebSettings(this.webViewSettingsModule, userAgent(), tabletUserAgent(), UserAgentModule_ProvideOsUserAgentFactory.proxyProvideOsUserAgent(this.userAgentModule));
    }

    /**
     * Order matters only for factories that take another provider. create(...) stores the value
     * the field holds at that moment, so contextProvider must be set before each factory that
     * receives it. Module fields copied onto this object are read later, at injection time, so
     * their place in the sequence is free.
     */
    private void initialize(AppComponentBuilder builder) {
        // The subcomponent builder providers come first. They read nothing from the builder
        // argument and depend on no other field, so their position in this method does not matter.
        // Each get() allocates a new builder that is used for one injection.
        this.introComponentBuilderProvider = new Provider() {
            @Override
            public IntroModule.Component.Builder get() {
                return new IntroComponentBuilder();
            }
        };
        this.mainComponentBuilderProvider = new Provider() {
            @Override
            public MainModule.Component.Builder get() {
                return new MainComponentBuilder();
            }
        };
        this.playerServiceComponentBuilderProvider = new Provider() {
            @Override
            public PlayerServiceModule.Component.Builder get() {
                return new PlayerServiceComponentBuilder();
            }
        };
        this.alarmComponentBuilderProvider = new Provider() {
            @Override
            public AlarmModule.Component.Builder get() {
                return new AlarmComponentBuilder();
            }
        };
        this.bannerComponentBuilderProvider = new Provider() {
            @Override
            public BannerModule.Component.Builder get() {
                return new BannerComponentBuilder();
            }
        };
        this.coreServiceComponentBuilderProvider = new Provider() {
            @Override
            public CoreServiceModule.Component.Builder get() {
                return new CoreServiceComponentBuilder();
            }
        };
        this.analyticsServiceComponentBuilderProvider = new Provider() {
            @Override
            public AnalyticsServiceModule.Component.Builder get() {
                return new AnalyticsServiceComponentBuilder();
            }
        };
        this.broadcastComponentBuilderProvider = new Provider() {
            @Override
            public BroadcastModule.Component.Builder get() {
                return new BroadcastComponentBuilder();
            }
        };
        this.miniPlayerComponentBuilderProvider = new Provider() {
            @Override
            public MiniPlayerModule.Component.Builder get() {
                return new MiniPlayerComponentBuilder();
            }
        };
        // BookmarkAdapter is served by MiniPlayerModule's second component. This provider and the
        // BookmarkAdapter key must stay paired in baseObjectInjectorFactories(), or a bookmark
        // adapter would be handed the wrong builder type.
        this.bookmarkAdapterComponentBuilderProvider = new Provider() {
            @Override
            public MiniPlayerModule.Component2.Builder get() {
                return new BookmarkAdapterComponentBuilder();
            }
        };
        // The map key for this builder is UserInfoViewModel. The component it builds fills only
        // that view model's repository field.
        this.userInfoComponentBuilderProvider = new Provider() {
            @Override
            public UserInfoModule.Component.Builder get() {
                return new UserInfoViewModelComponentBuilder();
            }
        };
        // MainModule has two components: Component serves MainActivity through the activity map,
        // and Component2 serves MainViewModel through the base object map.
        this.mainComponent2BuilderProvider = new Provider() {
            @Override
            public MainModule.Component2.Builder get() {
                return new MainViewModelComponentBuilder();
            }
        };
        this.settingComponentBuilderProvider = new Provider() {
            @Override
            public SettingModule.Component.Builder get() {
                return new SettingComponentBuilder();
            }
        };
        // Several builder classes are named differently from the keys they serve.
        // BoardDelegateComponentBuilder serves BoardWidget, and
        // LightBoardViewModelComponentBuilder serves BoardPagingViewModel. Check the key in
        // baseObjectInjectorFactories() before changing one.
        this.boardComponentBuilderProvider = new Provider() {
            @Override
            public BoardModule.Component.Builder get() {
                return new BoardDelegateComponentBuilder();
            }
        };
        this.boardComponent2BuilderProvider = new Provider() {
            @Override
            public BoardModule.Component2.Builder get() {
                return new BoardViewModelComponentBuilder();
            }
        };
        this.boardComponent3BuilderProvider = new Provider() {
            @Override
            public BoardModule.Component3.Builder get() {
                return new LightBoardViewModelComponentBuilder();
            }
        };
        this.bookInfoComponentBuilderProvider = new Provider() {
            @Override
            public BookInfoModule.Component.Builder get() {
                return new BookInfoDelegateComponentBuilder();
            }
        };
        this.bookInfoComponent2BuilderProvider = new Provider() {
            @Override
            public BookInfoModule.Component2.Builder get() {
                return new BookInfoViewModelComponentBuilder();
            }
        };
        this.captionComponentBuilderProvider = new Provider() {
            @Override
            public CaptionModule.Component.Builder get() {
                return new CaptionComponentBuilder();
            }
        };
        this.podcastDownloadComponentBuilderProvider = new Provider() {
            @Override
            public PodcastDownloadModule.Component.Builder get() {
                return new PodcastDownloadDelegateComponentBuilder();
            }
        };
        this.podcastDownloadComponent2BuilderProvider = new Provider() {
            @Override
            public PodcastDownloadModule.Component2.Builder get() {
                return new PodcastDownloadViewModelComponentBuilder();
            }
        };
        this.playerListComponentBuilderProvider = new Provider() {
            @Override
            public PlayerListModule.Component.Builder get() {
                return new PlayerListDelegateComponentBuilder();
            }
        };
        this.playerListComponent2BuilderProvider = new Provider() {
            @Override
            public PlayerListModule.Component2.Builder get() {
                return new PlayerListViewModelComponentBuilder();
            }
        };
        this.scriptTextComponentBuilderProvider = new Provider() {
            @Override
            public ScriptTextModule.Component.Builder get() {
                return new ScriptTextComponentBuilder();
            }
        };
        this.fmFrequencyComponentBuilderProvider = new Provider() {
            @Override
            public FmFrequencyModule.Component.Builder get() {
                return new FmFrequencyComponentBuilder();
            }
        };
        // EtcSelectModule likewise has three components, serving EtcSelectView, EtcSelectDialog
        // and EtcListViewModel in that order.
        this.etcSelectComponentBuilderProvider = new Provider() {
            @Override
            public EtcSelectModule.Component.Builder get() {
                return new EtcSelectDelegateComponentBuilder();
            }
        };
        this.etcSelectComponent2BuilderProvider = new Provider() {
            @Override
            public EtcSelectModule.Component2.Builder get() {
                return new EtcSelectDialogComponentBuilder();
            }
        };
        this.etcSelectComponent3BuilderProvider = new Provider() {
            @Override
            public EtcSelectModule.Component3.Builder get() {
                return new EtcListViewModelComponentBuilder();
            }
        };
        // Eight player builder providers follow, one per player class. Each of their components
        // fills the same four BasePlayer fields. They differ only in whether they add the
        // BaseExoPlayer view observable and the HTTP or HLS user agents and client.
        this.emptyPlayerComponentBuilderProvider = new Provider() {
            @Override
            public EmptyPlayerModule.Component.Builder get() {
                return new EmptyPlayerComponentBuilder();
            }
        };
        this.emptyRadioPlayerComponentBuilderProvider = new Provider() {
            @Override
            public EmptyRadioPlayerModule.Component.Builder get() {
                return new EmptyRadioPlayerComponentBuilder();
            }
        };
        this.onAirAudioPlayerComponentBuilderProvider = new Provider() {
            @Override
            public OnAirAudioPlayerModule.Component.Builder get() {
                return new OnAirAudioPlayerComponentBuilder();
            }
        };
        this.onAirVideoPlayerComponentBuilderProvider = new Provider() {
            @Override
            public OnAirVideoPlayerModule.Component.Builder get() {
                return new OnAirVideoPlayerComponentBuilder();
            }
        };
        this.pilotFmPlayerComponentBuilderProvider = new Provider() {
            @Override
            public PilotFmPlayerModule.Component.Builder get() {
                return new PilotFmPlayerComponentBuilder();
            }
        };
        this.aodStreamPlayerComponentBuilderProvider = new Provider() {
            @Override
            public AodStreamPlayerModule.Component.Builder get() {
                return new AodStreamPlayerComponentBuilder();
            }
        };
        this.podcastStreamPlayerComponentBuilderProvider = new Provider() {
            @Override
            public PodcastStreamPlayerModule.Component.Builder get() {
                return new PodcastStreamPlayerComponentBuilder();
            }
        };
        this.podcastFilePlayerComponentBuilderProvider = new Provider() {
            @Override
            public PodcastFilePlayerModule.Component.Builder get() {
                return new PodcastFilePlayerComponentBuilder();
            }
        };
        this.menuBannerComponentBuilderProvider = new Provider() {
            @Override
            public MenuBannerModule.Component.Builder get() {
                return new MenuBannerComponentBuilder();
            }
        };
        this.keyTakeawaysComponentBuilderProvider = new Provider() {
            @Override
            public KeyTakeawaysModule.Component.Builder get() {
                return new KeyTakeawaysComponentBuilder();
            }
        };
        // These three modules are the ones whose player, invoke and activity bindings are fetched
        // by direct calls at injection time rather than through memoized providers, so the
        // component keeps the module objects themselves.
        this.contextModule = builder.contextModule;
        this.playerDataModule = builder.playerDataModule;
        this.invokeDataModule = builder.invokeDataModule;
        // DoubleCheck wraps each factory so that its first get() runs the module method and every
        // later get() returns that same object. Locking keeps two threads from both building it,
        // which makes every DoubleCheck field below a per-component singleton.
        this.appLikesProvider = DoubleCheck.provider(BaseAppModule_ProvideAppLikesFactory.create(builder.baseAppModule));
        // Must stay above the next line and every later factory given this.contextProvider. If it
        // were moved lower, those factories would capture null instead of the Context provider and
        // fail when first asked for a value.
        this.contextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(builder.contextModule));
        // One BandiRepository for the whole graph, built from the Context the first time any
        // injection reads this provider.
        this.coreServiceProvider = DoubleCheck.provider(CoreServiceModule_ProvideCoreServiceFactory.create(builder.coreServiceModule, this.contextProvider));
        // Shared UserInfoViewModel built from the module and the Context. Its repository field is
        // filled when an instance is passed to UserInfoViewModelComponentImpl through the base
        // object injector.
        this.userInfoViewModelProvider = DoubleCheck.provider(ViewModelModule_ProvideUserInfoViewModelFactory.create(builder.viewModelModule, this.contextProvider));
        // Both modules are read later, at injection time, by userAgent(), tabletUserAgent() and
        // webViewConsumer().
        this.webViewSettingsModule = builder.webViewSettingsModule;
        this.userAgentModule = builder.userAgentModule;
        // Shared by userAgent(), tabletUserAgent(), SettingPage and CoreService. All of them
        // see the same version string.
        this.versionNameProvider = DoubleCheck.provider(ContextModule_ProvideVersionNameFactory.create(builder.contextModule));
        // Shared MiniPlayerViewModel. Ten injection sites read it, including the web activities,
        // the caption, list, download and bookmark classes and two delegates, so all of them hold
        // the same object.
        this.miniPlayerViewModelProvider = DoubleCheck.provider(ViewModelModule_ProvideMiniPlayerViewModelFactory.create(builder.viewModelModule, this.contextProvider));
        // Memoized login observer from UserInfoModule. BaseWebActivity and BandiIntro receive it,
        // while the memoized observable further down goes to the view models.
        this.loginObserverProvider = DoubleCheck.provider(UserInfoModule_ProvideLoginObserverFactory.create(builder.userInfoModule));
        // A single NetworkUrl shared by the API builders, BoardViewModel, BoardWidget,
        // SettingPage, MainActivity and BandiIntro.
        this.networkUrlProvider = DoubleCheck.provider(BaseNetworkModule_ProvideNetworkUrlFactory.create(builder.baseNetworkModule));
        this.bannerViewModelProvider = DoubleCheck.provider(ViewModelModule_ProvideBannerViewModelFactory.create(builder.viewModelModule, this.contextProvider));
        this.menuBannerViewModelProvider = DoubleCheck.provider(ViewModelModule_ProvideMenuBannerViewModelFactory.create(builder.viewModelModule, this.contextProvider));
        // Shared BroadcastViewModel, read at nine injection sites, including MainViewModel,
        // MiniPlayerViewModel, the board, book info and list view models, SettingPage and both
        // activities.
        this.broadcastViewModelProvider = DoubleCheck.provider(ViewModelModule_ProvideBroadcastViewModelFactory.create(builder.viewModelModule, this.contextProvider));
        // One AnalyticsService for the delegates, SettingPage, BoardViewModel, MainActivity and
        // BandiIntro. Its repository and GoogleAnalytics fields are filled when that object is
        // passed to AnalyticsServiceComponentImpl.
        this.analyticsServiceProvider = DoubleCheck.provider(AnalyticsServiceModule_ProvideAnalyticsServiceFactory.create(builder.analyticsServiceModule, this.contextProvider));
        this.videoViewModelProvider = DoubleCheck.provider(ViewModelModule_ProvideVideoViewModelFactory.create(builder.viewModelModule));
        // ActivityLike array from BaseNetworkModule, memoized and read only when MainActivity is
        // injected.
        this.activityLikesProvider = DoubleCheck.provider(BaseNetworkModule_ActivityLikesFactory.create(builder.baseNetworkModule));
        // Shared MainViewModel, read by BookInfoDelegateEx, the BoardPagingViewModel subcomponent,
        // SettingPage and MainActivity.
        this.mainViewModelProvider = DoubleCheck.provider(ViewModelModule_ProvideMainViewModelFactory.create(builder.viewModelModule, this.contextProvider));
        this.launchActivityClassNameProvider = DoubleCheck.provider(ContextModule_ProvideLaunchActivityClassNameFactory.create(builder.contextModule));
        this.boardModule = builder.boardModule;
        this.captionViewModelProvider = DoubleCheck.provider(ViewModelModule_ProvideCaptionViewModelFactory.create(builder.viewModelModule, this.contextProvider));
        this.versionCodeProvider = DoubleCheck.provider(ContextModule_ProvideVersionCodeFactory.create(builder.contextModule));
        this.coreServiceModule = builder.coreServiceModule;
        // The four OkHttpClient providers below are memoized, so each client is created once per
        // component. The API and log API clients are built without the Context; the image and log
        // image clients are built with it.
        this.apiOkHttpClientProvider = DoubleCheck.provider(BaseNetworkModule_ProvideApiOkHttpClientFactory.create(builder.baseNetworkModule));
        this.imageOkHttpClientProvider = DoubleCheck.provider(BaseNetworkModule_ProvideImageOkHttpClientFactory.create(builder.baseNetworkModule, this.contextProvider));
        this.logApiOkHttpClientProvider = DoubleCheck.provider(BaseNetworkModule_ProvideLogApiOkHttpClientFactory.create(builder.baseNetworkModule));
        this.logImageOkHttpClientProvider = DoubleCheck.provider(BaseNetworkModule_ProvideLogImageOkHttpClientFactory.create(builder.baseNetworkModule, this.contextProvider));
        this.googleAnalyticsProvider = DoubleCheck.provider(AnalyticsServiceModule_ProvideGoogleAnalyticsFactory.create(builder.analyticsServiceModule, this.contextProvider));
        this.loginObservableProvider = DoubleCheck.provider(UserInfoModule_ProvideLoginObservableFactory.create(builder.userInfoModule));
        this.viewModelModule = builder.viewModelModule;
        // Each of these four memoized view models has one reader, except the last:
        // BookInfoDelegateEx, PodcastDownloadDelegate and PlayerListDelegateEx read one each,
        // while EtcSelectView and EtcSelectDialog share the EtcListViewModel.
        this.bookInfoViewModelProvider = DoubleCheck.provider(ViewModelModule_ProvideBookInfoViewModelFactory.create(builder.viewModelModule, this.contextProvider));
        this.podcastDownloadViewModelProvider = DoubleCheck.provider(ViewModelModule_ProvidePodcastDownloadViewModelFactory.create(builder.viewModelModule, this.contextProvider));
        this.playListViewModelProvider = DoubleCheck.provider(ViewModelModule_ProvidePlayListViewModelFactory.create(builder.viewModelModule, this.contextProvider));
        this.etcListViewModelProvider = DoubleCheck.provider(ViewModelModule_ProvideEtcListModelFactory.create(builder.viewModelModule, this.contextProvider));
        // Nothing in initialize() depends on this provider, so it can come last. It is first read
        // when a streaming player is injected.
        this.streamOkHttpClientProvider = DoubleCheck.provider(BaseNetworkModule_ProvideStreamOkHttpClientFactory.create(builder.baseNetworkModule));
    }

    /**
     * Fills the application in a fixed sequence: the five dispatching injectors, then the
     * observers, then the AppLike array. The injectors are built fresh on each call, so injecting
     * the same application twice replaces them with new instances over the same builder providers.
     */
    private BandiApplication injectBandiApplication(BandiApplication application) {
        BandiApplication_MembersInjector.injectActivityInjector(application, activityInjector());
        BandiApplication_MembersInjector.injectServiceInjector(application, serviceInjector());
        BandiApplication_MembersInjector.injectBroadcastReceiverInjector(application, broadcastReceiverInjector());
        BandiApplication_MembersInjector.injectContentProviderInjector(application, contentProviderInjector());
        // Gives the application the injector over the thirty-four non-Android keys, such as view
        // models, delegates, players, the repository and the analytics service.
        BandiApplication_MembersInjector.injectBaseObjectInjector(application, baseObjectInjector());
        // The application receives only observer sides here: activity create and start counts,
        // connectivity, wire status and ask-invoke data. The matching observables go to
        // BandiIntro, MainViewModel, MainActivity and MiniPlayerViewModel. Each observer is
        // fetched by a fresh module call.
        BandiApplication_MembersInjector.injectCreateActivityCountObserver(application, ContextModule_ProvideCreateActivityCountObserverFactory.proxyProvideCreateActivityCountObserver(this.contextModule));
        BandiApplication_MembersInjector.injectStartActivityCountObserver(application, ContextModule_ProvideStartActivityCountObserverFactory.proxyProvideStartActivityCountObserver(this.contextModule));
        BandiApplication_MembersInjector.injectConnectivityStatusObserver(application, PlayerDataModule_ProvideConnectivityStatusObserverFactory.proxyProvideConnectivityStatusObserver(this.playerDataModule));
        BandiApplication_MembersInjector.injectWireStatusObserver(application, PlayerDataModule_ProvideWireStatusObserverFactory.proxyProvideWireStatusObserver(this.playerDataModule));
        BandiApplication_MembersInjector.injectAskInvokeUriObserver(application, InvokeDataModule_ProvideAskInvokeDataObserverFactory.proxyProvideAskInvokeDataObserver(this.invokeDataModule));
        // The value is cast from a raw provider. If the module returned another type, this would
        // fail with ClassCastException at injection time, not at compile time.
        BandiApplication_MembersInjector.injectAppLikes(application, (AppLike[]) this.appLikesProvider.get());
        return application;
    }

    @Override
    public void inject(BandiApplication application) {
        injectBandiApplication(application);
    }

    /**
     * Static, so it can exist before any component does. It holds twelve modules until build()
     * passes the builder to the component constructor, which copies what it needs.
     */
    public static final class AppComponentBuilder {
        private ContextModule contextModule;
        private PlayerDataModule playerDataModule;
        private InvokeDataModule invokeDataModule;
        private BaseAppModule baseAppModule;
        private CoreServiceModule coreServiceModule;
        private ViewModelModule viewModelModule;
        private UserAgentModule userAgentModule;
        private WebViewSettingsModule webViewSettingsModule;
        private UserInfoModule userInfoModule;
        private BaseNetworkModule baseNetworkModule;
        private AnalyticsServiceModule analyticsServiceModule;
        private BoardModule boardModule;

        private AppComponentBuilder() {
        }

        /**
         * checkNotNull throws NullPointerException on null, so passing null fails here. Never
         * calling this method fails later, in build(), with IllegalStateException.
         */
        public AppComponentBuilder setBaseNetworkModule(BaseNetworkModule baseNetworkModule) {
            this.baseNetworkModule = (BaseNetworkModule) Preconditions.checkNotNull(baseNetworkModule);
            return this;
        }

        /**
         * Only the context and base network modules are required; the builder has setters for just
         * those two, and every other module is created with its no-argument constructor when still
         * null. For example, builder().setContextModule(c).build() passes the context check,
         * defaults seven modules, then throws IllegalStateException naming BaseNetworkModule
         * before defaulting the last two.
         */
        public ApplicationInjector build() {
            if (this.contextModule == null) {
                throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
            }
            if (this.playerDataModule == null) {
                this.playerDataModule = new PlayerDataModule();
            }
            if (this.invokeDataModule == null) {
                this.invokeDataModule = new InvokeDataModule();
            }
            if (this.baseAppModule == null) {
                this.baseAppModule = new BaseAppModule();
            }
            if (this.coreServiceModule == null) {
                this.coreServiceModule = new CoreServiceModule();
            }
            if (this.viewModelModule == null) {
                this.viewModelModule = new ViewModelModule();
            }
            if (this.userAgentModule == null) {
                this.userAgentModule = new UserAgentModule();
            }
            if (this.webViewSettingsModule == null) {
                this.webViewSettingsModule = new WebViewSettingsModule();
            }
            if (this.userInfoModule == null) {
                this.userInfoModule = new UserInfoModule();
            }
            if (this.baseNetworkModule == null) {
                throw new IllegalStateException(BaseNetworkModule.class.getCanonicalName() + " must be set");
            }
            if (this.analyticsServiceModule == null) {
                this.analyticsServiceModule = new AnalyticsServiceModule();
            }
            if (this.boardModule == null) {
                this.boardModule = new BoardModule();
            }
            // Calling build() twice gives two components that share the same module objects but
            // have separate DoubleCheck caches. Each would then build its own repository, clients
            // and view models.
            return new DaggerBandiApplicationComponent(this);
        }

        /**
         * Required. build() throws IllegalStateException naming ContextModule if this was never
         * called, and passing null throws NullPointerException right away.
         */
        public AppComponentBuilder setContextModule(ContextModule contextModule) {
            this.contextModule = (ContextModule) Preconditions.checkNotNull(contextModule);
            return this;
        }
    }

    /**
     * Component for KeyTakeAwaysDelegateEx. The constructor takes nothing from the builder; all
     * dependencies come from the outer component when inject runs.
     */
    private final class KeyTakeawaysComponentImpl implements KeyTakeawaysModule.Component {
        private KeyTakeawaysComponentImpl(KeyTakeawaysComponentBuilder builder) {
        }

        @Override
        public void inject(KeyTakeAwaysDelegateEx keyTakeAwaysDelegateEx) {
            injectKeyTakeAwaysDelegateEx(keyTakeAwaysDelegateEx);
        }

        private KeyTakeAwaysDelegateEx injectKeyTakeAwaysDelegateEx(KeyTakeAwaysDelegateEx keyTakeAwaysDelegateEx) {
            // The base class analytics field is filled first, then the delegate's own fields. The
            // top navigation view model comes from a module call for this injection; the mini
            // player view model and repository are the shared instances.
            BaseDelegateEx_MembersInjector.injectBaseAnalyticsService(keyTakeAwaysDelegateEx, (AnalyticsService) DaggerBandiApplicationComponent.this.analyticsServiceProvider.get());
            KeyTakeAwaysDelegateEx_MembersInjector.injectTopNavigationViewModel(keyTakeAwaysDelegateEx, ViewModelModule_ProvideTopNavigationViewModelFactory.proxyProvideTopNavigationViewModel(DaggerBandiApplicationComponent.this.viewModelModule));
            KeyTakeAwaysDelegateEx_MembersInjector.injectMiniPlayerViewModel(keyTakeAwaysDelegateEx, (MiniPlayerViewModel) DaggerBandiApplicationComponent.this.miniPlayerViewModelProvider.get());
            KeyTakeAwaysDelegateEx_MembersInjector.injectCoreService(keyTakeAwaysDelegateEx, (BandiRepository) DaggerBandiApplicationComponent.this.coreServiceProvider.get());
            return keyTakeAwaysDelegateEx;
        }
    }

    /**
     * Builder handed out by keyTakeawaysComponentBuilderProvider. A new builder is made for each
     * injection, so the seed from one injection is never seen by the next.
     */
    private final class KeyTakeawaysComponentBuilder extends KeyTakeawaysModule.Component.Builder {
        private KeyTakeAwaysDelegateEx seedInstance;

        @Override
        public KeyTakeawaysModule.Component build() {
            // build() rejects a builder whose seed was never set, throwing IllegalStateException
            // with the class name. seedInstance(null) is rejected earlier by checkNotNull. The
            // builders that follow apply the same two checks.
            if (this.seedInstance == null) {
                throw new IllegalStateException(KeyTakeAwaysDelegateEx.class.getCanonicalName() + " must be set");
            }
            return new KeyTakeawaysComponentImpl(this);
        }

        @Override
        public void seedInstance(KeyTakeAwaysDelegateEx keyTakeAwaysDelegateEx) {
            this.seedInstance = (KeyTakeAwaysDelegateEx) Preconditions.checkNotNull(keyTakeAwaysDelegateEx);
        }
    }

    /**
     * Fills only the repository field of a MenuBannerViewModel, taking it from the shared
     * coreServiceProvider.
     */
    private final class MenuBannerComponentImpl implements MenuBannerModule.Component {
        private MenuBannerComponentImpl(MenuBannerComponentBuilder builder) {
        }

        @Override
        public void inject(MenuBannerViewModel menuBannerViewModel) {
            injectMenuBannerViewModel(menuBannerViewModel);
        }

        private MenuBannerViewModel injectMenuBannerViewModel(MenuBannerViewModel menuBannerViewModel) {
            MenuBannerViewModel_MembersInjector.injectCoreService(menuBannerViewModel, (BandiRepository) DaggerBandiApplicationComponent.this.coreServiceProvider.get());
            return menuBannerViewModel;
        }
    }

    private final class MenuBannerComponentBuilder extends MenuBannerModule.Component.Builder {
        private MenuBannerViewModel seedInstance;

        @Override
        public MenuBannerModule.Component build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(MenuBannerViewModel.class.getCanonicalName() + " must be set");
            }
            return new MenuBannerComponentImpl(this);
        }

        @Override
        public void seedInstance(MenuBannerViewModel menuBannerViewModel) {
            this.seedInstance = (MenuBannerViewModel) Preconditions.checkNotNull(menuBannerViewModel);
        }
    }

    /**
     * The podcast file player gets the four BasePlayer fields plus the BaseExoPlayer view
     * observable. Unlike the streaming players, it receives no user agents and no HTTP client.
     */
    private final class PodcastFilePlayerComponentImpl implements PodcastFilePlayerModule.Component {
        private PodcastFilePlayerComponentImpl(PodcastFilePlayerComponentBuilder builder) {
        }

        @Override
        public void inject(PodcastFilePlayer podcastFilePlayer) {
            injectPodcastFilePlayer(podcastFilePlayer);
        }

        private PodcastFilePlayer injectPodcastFilePlayer(PodcastFilePlayer podcastFilePlayer) {
            // Players get the observer sides of player data, BLE events and video state, and the
            // observable side of the noisy status. PlayerService holds the noisy observer.
            // PlayerService, MiniPlayerViewModel, BroadcastViewModel and the web activities read
            // player data, MiniPlayerViewModel reads BLE events, and MainActivity reads video
            // state.
            BasePlayer_MembersInjector.injectNoisyObservable(podcastFilePlayer, PlayerDataModule_ProvideNoisyStatusObservableFactory.proxyProvideNoisyStatusObservable(DaggerBandiApplicationComponent.this.playerDataModule));
            BasePlayer_MembersInjector.injectPlayerDataObserver(podcastFilePlayer, PlayerDataModule_ProvidePlayerDataObserverFactory.proxyProvidePlayerDataObserver(DaggerBandiApplicationComponent.this.playerDataModule));
            BasePlayer_MembersInjector.injectPlayerBleObserver(podcastFilePlayer, PlayerDataModule_ProvidePlayerBleEventObserverFactory.proxyProvidePlayerBleEventObserver(DaggerBandiApplicationComponent.this.playerDataModule));
            BasePlayer_MembersInjector.injectPlayerVideoStateObserver(podcastFilePlayer, PlayerDataModule_ProvidePlayerVideoStateObserverFactory.proxyProvidePlayerVideoStateObserver(DaggerBandiApplicationComponent.this.playerDataModule));
            // This player view observable pairs with the player view observer that MainActivity
            // receives.
            BaseExoPlayer_MembersInjector.injectPlayerViewObservable(podcastFilePlayer, PlayerDataModule_ProvidePlayerViewObservableFactory.proxyProvidePlayerViewObservable(DaggerBandiApplicationComponent.this.playerDataModule));
            return podcastFilePlayer;
        }
    }

    private final class PodcastFilePlayerComponentBuilder extends PodcastFilePlayerModule.Component.Builder {
        private PodcastFilePlayer seedInstance;

        @Override
        public PodcastFilePlayerModule.Component build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(PodcastFilePlayer.class.getCanonicalName() + " must be set");
            }
            return new PodcastFilePlayerComponentImpl(this);
        }

        @Override
        public void seedInstance(PodcastFilePlayer podcastFilePlayer) {
            this.seedInstance = (PodcastFilePlayer) Preconditions.checkNotNull(podcastFilePlayer);
        }
    }

    /**
     * Streams over HTTP. Besides the BasePlayer and BaseExoPlayer fields, it gets both user agents
     * and the shared stream client through BaseExoHttpPlayer's injector.
     */
    private final class PodcastStreamPlayerComponentImpl implements PodcastStreamPlayerModule.Component {
        private PodcastStreamPlayerComponentImpl(PodcastStreamPlayerComponentBuilder builder) {
        }

        @Override
        public void inject(PodcastStreamPlayer podcastStreamPlayer) {
            injectPodcastStreamPlayer(podcastStreamPlayer);
        }

        private PodcastStreamPlayer injectPodcastStreamPlayer(PodcastStreamPlayer podcastStreamPlayer) {
            BasePlayer_MembersInjector.injectNoisyObservable(podcastStreamPlayer, PlayerDataModule_ProvideNoisyStatusObservableFactory.proxyProvideNoisyStatusObservable(DaggerBandiApplicationComponent.this.playerDataModule));
            BasePlayer_MembersInjector.injectPlayerDataObserver(podcastStreamPlayer, PlayerDataModule_ProvidePlayerDataObserverFactory.proxyProvidePlayerDataObserver(DaggerBandiApplicationComponent.this.playerDataModule));
            BasePlayer_MembersInjector.injectPlayerBleObserver(podcastStreamPlayer, PlayerDataModule_ProvidePlayerBleEventObserverFactory.proxyProvidePlayerBleEventObserver(DaggerBandiApplicationComponent.this.playerDataModule));
            BasePlayer_MembersInjector.injectPlayerVideoStateObserver(podcastStreamPlayer, PlayerDataModule_ProvidePlayerVideoStateObserverFactory.proxyProvidePlayerVideoStateObserver(DaggerBandiApplicationComponent.this.playerDataModule));
            BaseExoPlayer_MembersInjector.injectPlayerViewObservable(podcastStreamPlayer, PlayerDataModule_ProvidePlayerViewObservableFactory.proxyProvidePlayerViewObservable(DaggerBandiApplicationComponent.this.playerDataModule));
            // Both user agent methods run again for each player injection. Each reads the memoized
            // version name, so the input to the module is the same every time.
            BaseExoHttpPlayer_MembersInjector.injectUserAgent(podcastStreamPlayer, DaggerBandiApplicationComponent.this.userAgent());
            BaseExoHttpPlayer_MembersInjector.injectTabletUserAgent(podcastStreamPlayer, DaggerBandiApplicationComponent.this.tabletUserAgent());
            BaseExoHttpPlayer_MembersInjector.injectOkHttpClient(podcastStreamPlayer, (OkHttpClient) DaggerBandiApplicationComponent.this.streamOkHttpClientProvider.get());
            return podcastStreamPlayer;
        }
    }

    private final class PodcastStreamPlayerComponentBuilder extends PodcastStreamPlayerModule.Component.Builder {
        private PodcastStreamPlayer seedInstance;

        @Override
        public PodcastStreamPlayerModule.Component build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(PodcastStreamPlayer.class.getCanonicalName() + " must be set");
            }
            return new PodcastStreamPlayerComponentImpl(this);
        }

        @Override
        public void seedInstance(PodcastStreamPlayer podcastStreamPlayer) {
            this.seedInstance = (PodcastStreamPlayer) Preconditions.checkNotNull(podcastStreamPlayer);
        }
    }

    /**
     * Same wiring as the podcast stream player, field for field, through the same
     * BaseExoHttpPlayer injector and the same shared stream client.
     */
    private final class AodStreamPlayerComponentImpl implements AodStreamPlayerModule.Component {
        private AodStreamPlayerComponentImpl(AodStreamPlayerComponentBuilder builder) {
        }

        @Override
        public void inject(AodStreamPlayer aodStreamPlayer) {
            injectAodStreamPlayer(aodStreamPlayer);
        }

        private AodStreamPlayer injectAodStreamPlayer(AodStreamPlayer aodStreamPlayer) {
            BasePlayer_MembersInjector.injectNoisyObservable(aodStreamPlayer, PlayerDataModule_ProvideNoisyStatusObservableFactory.proxyProvideNoisyStatusObservable(DaggerBandiApplicationComponent.this.playerDataModule));
            BasePlayer_MembersInjector.injectPlayerDataObserver(aodStreamPlayer, PlayerDataModule_ProvidePlayerDataObserverFactory.proxyProvidePlayerDataObserver(DaggerBandiApplicationComponent.this.playerDataModule));
            BasePlayer_MembersInjector.injectPlayerBleObserver(aodStreamPlayer, PlayerDataModule_ProvidePlayerBleEventObserverFactory.proxyProvidePlayerBleEventObserver(DaggerBandiApplicationComponent.this.playerDataModule));
            BasePlayer_MembersInjector.injectPlayerVideoStateObserver(aodStreamPlayer, PlayerDataModule_ProvidePlayerVideoStateObserverFactory.proxyProvidePlayerVideoStateObserver(DaggerBandiApplicationComponent.this.playerDataModule));
            BaseExoPlayer_MembersInjector.injectPlayerViewObservable(aodStreamPlayer, PlayerDataModule_ProvidePlayerViewObservableFactory.proxyProvidePlayerViewObservable(DaggerBandiApplicationComponent.this.playerDataModule));
            BaseExoHttpPlayer_MembersInjector.injectUserAgent(aodStreamPlayer, DaggerBandiApplicationComponent.this.userAgent());
            BaseExoHttpPlayer_MembersInjector.injectTabletUserAgent(aodStreamPlayer, DaggerBandiApplicationComponent.this.tabletUserAgent());
            BaseExoHttpPlayer_MembersInjector.injectOkHttpClient(aodStreamPlayer, (OkHttpClient) DaggerBandiApplicationComponent.this.streamOkHttpClientProvider.get());
            return aodStreamPlayer;
        }
    }

    private final class AodStreamPlayerComponentBuilder extends AodStreamPlayerModule.Component.Builder {
        private AodStreamPlayer seedInstance;

        @Override
        public AodStreamPlayerModule.Component build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(AodStreamPlayer.class.getCanonicalName() + " must be set");
            }
            return new AodStreamPlayerComponentImpl(this);
        }

        @Override
        public void seedInstance(AodStreamPlayer aodStreamPlayer) {
            this.seedInstance = (AodStreamPlayer) Preconditions.checkNotNull(aodStreamPlayer);
        }
    }

    /**
     * The pilot FM player gets only the four BasePlayer fields: no player view observable, no user
     * agents and no stream client.
     */
    private final class PilotFmPlayerComponentImpl implements PilotFmPlayerModule.Component {
        private PilotFmPlayerComponentImpl(PilotFmPlayerComponentBuilder builder) {
        }

        private PilotFmPlayer injectPilotFmPlayer(PilotFmPlayer pilotFmPlayer) {
            BasePlayer_MembersInjector.injectNoisyObservable(pilotFmPlayer, PlayerDataModule_ProvideNoisyStatusObservableFactory.proxyProvideNoisyStatusObservable(DaggerBandiApplicationComponent.this.playerDataModule));
            BasePlayer_MembersInjector.injectPlayerDataObserver(pilotFmPlayer, PlayerDataModule_ProvidePlayerDataObserverFactory.proxyProvidePlayerDataObserver(DaggerBandiApplicationComponent.this.playerDataModule));
            BasePlayer_MembersInjector.injectPlayerBleObserver(pilotFmPlayer, PlayerDataModule_ProvidePlayerBleEventObserverFactory.proxyProvidePlayerBleEventObserver(DaggerBandiApplicationComponent.this.playerDataModule));
            BasePlayer_MembersInjector.injectPlayerVideoStateObserver(pilotFmPlayer, PlayerDataModule_ProvidePlayerVideoStateObserverFactory.proxyProvidePlayerVideoStateObserver(DaggerBandiApplicationComponent.this.playerDataModule));
            return pilotFmPlayer;
        }

        @Override
        public void inject(PilotFmPlayer pilotFmPlayer) {
            injectPilotFmPlayer(pilotFmPlayer);
        }
    }

    private final class PilotFmPlayerComponentBuilder extends PilotFmPlayerModule.Component.Builder {
        private PilotFmPlayer seedInstance;

        @Override
        public void seedInstance(PilotFmPlayer pilotFmPlayer) {
            this.seedInstance = (PilotFmPlayer) Preconditions.checkNotNull(pilotFmPlayer);
        }

        @Override
        public PilotFmPlayerModule.Component build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(PilotFmPlayer.class.getCanonicalName() + " must be set");
            }
            return new PilotFmPlayerComponentImpl(this);
        }
    }

    /**
     * On-air video uses BaseExoHlsPlayer's injector rather than the HTTP one for its user agents
     * and client. The values are the same ones the HTTP players receive, including the shared
     * stream client.
     */
    private final class OnAirVideoPlayerComponentImpl implements OnAirVideoPlayerModule.Component {
        private OnAirVideoPlayerComponentImpl(OnAirVideoPlayerComponentBuilder builder) {
        }

        @Override
        public void inject(OnAirVideoPlayer onAirVideoPlayer) {
            injectOnAirVideoPlayer(onAirVideoPlayer);
        }

        private OnAirVideoPlayer injectOnAirVideoPlayer(OnAirVideoPlayer onAirVideoPlayer) {
            BasePlayer_MembersInjector.injectNoisyObservable(onAirVideoPlayer, PlayerDataModule_ProvideNoisyStatusObservableFactory.proxyProvideNoisyStatusObservable(DaggerBandiApplicationComponent.this.playerDataModule));
            BasePlayer_MembersInjector.injectPlayerDataObserver(onAirVideoPlayer, PlayerDataModule_ProvidePlayerDataObserverFactory.proxyProvidePlayerDataObserver(DaggerBandiApplicationComponent.this.playerDataModule));
            BasePlayer_MembersInjector.injectPlayerBleObserver(onAirVideoPlayer, PlayerDataModule_ProvidePlayerBleEventObserverFactory.proxyProvidePlayerBleEventObserver(DaggerBandiApplicationComponent.this.playerDataModule));
            BasePlayer_MembersInjector.injectPlayerVideoStateObserver(onAirVideoPlayer, PlayerDataModule_ProvidePlayerVideoStateObserverFactory.proxyProvidePlayerVideoStateObserver(DaggerBandiApplicationComponent.this.playerDataModule));
            BaseExoPlayer_MembersInjector.injectPlayerViewObservable(onAirVideoPlayer, PlayerDataModule_ProvidePlayerViewObservableFactory.proxyProvidePlayerViewObservable(DaggerBandiApplicationComponent.this.playerDataModule));
            BaseExoHlsPlayer_MembersInjector.injectUserAgent(onAirVideoPlayer, DaggerBandiApplicationComponent.this.userAgent());
            BaseExoHlsPlayer_MembersInjector.injectTabletUserAgent(onAirVideoPlayer, DaggerBandiApplicationComponent.this.tabletUserAgent());
            BaseExoHlsPlayer_MembersInjector.injectOkHttpClient(onAirVideoPlayer, (OkHttpClient) DaggerBandiApplicationComponent.this.streamOkHttpClientProvider.get());
            return onAirVideoPlayer;
        }
    }

    private final class OnAirVideoPlayerComponentBuilder extends OnAirVideoPlayerModule.Component.Builder {
        private OnAirVideoPlayer seedInstance;

        @Override
        public OnAirVideoPlayerModule.Component build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(OnAirVideoPlayer.class.getCanonicalName() + " must be set");
            }
            return new OnAirVideoPlayerComponentImpl(this);
        }

        @Override
        public void seedInstance(OnAirVideoPlayer onAirVideoPlayer) {
            this.seedInstance = (OnAirVideoPlayer) Preconditions.checkNotNull(onAirVideoPlayer);
        }
    }

    /**
     * Wired the same way as on-air video: BasePlayer fields, the view observable, and HLS user
     * agents and the stream client.
     */
    private final class OnAirAudioPlayerComponentImpl implements OnAirAudioPlayerModule.Component {
        private OnAirAudioPlayerComponentImpl(OnAirAudioPlayerComponentBuilder builder) {
        }

        @Override
        public void inject(OnAirAudioPlayer onAirAudioPlayer) {
            injectOnAirAudioPlayer(onAirAudioPlayer);
        }

        private OnAirAudioPlayer injectOnAirAudioPlayer(OnAirAudioPlayer onAirAudioPlayer) {
            BasePlayer_MembersInjector.injectNoisyObservable(onAirAudioPlayer, PlayerDataModule_ProvideNoisyStatusObservableFactory.proxyProvideNoisyStatusObservable(DaggerBandiApplicationComponent.this.playerDataModule));
            BasePlayer_MembersInjector.injectPlayerDataObserver(onAirAudioPlayer, PlayerDataModule_ProvidePlayerDataObserverFactory.proxyProvidePlayerDataObserver(DaggerBandiApplicationComponent.this.playerDataModule));
            BasePlayer_MembersInjector.injectPlayerBleObserver(onAirAudioPlayer, PlayerDataModule_ProvidePlayerBleEventObserverFactory.proxyProvidePlayerBleEventObserver(DaggerBandiApplicationComponent.this.playerDataModule));
            BasePlayer_MembersInjector.injectPlayerVideoStateObserver(onAirAudioPlayer, PlayerDataModule_ProvidePlayerVideoStateObserverFactory.proxyProvidePlayerVideoStateObserver(DaggerBandiApplicationComponent.this.playerDataModule));
            BaseExoPlayer_MembersInjector.injectPlayerViewObservable(onAirAudioPlayer, PlayerDataModule_ProvidePlayerViewObservableFactory.proxyProvidePlayerViewObservable(DaggerBandiApplicationComponent.this.playerDataModule));
            BaseExoHlsPlayer_MembersInjector.injectUserAgent(onAirAudioPlayer, DaggerBandiApplicationComponent.this.userAgent());
            BaseExoHlsPlayer_MembersInjector.injectTabletUserAgent(onAirAudioPlayer, DaggerBandiApplicationComponent.this.tabletUserAgent());
            BaseExoHlsPlayer_MembersInjector.injectOkHttpClient(onAirAudioPlayer, (OkHttpClient) DaggerBandiApplicationComponent.this.streamOkHttpClientProvider.get());
            return onAirAudioPlayer;
        }
    }

    private final class OnAirAudioPlayerComponentBuilder extends OnAirAudioPlayerModule.Component.Builder {
        private OnAirAudioPlayer seedInstance;

        @Override
        public OnAirAudioPlayerModule.Component build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(OnAirAudioPlayer.class.getCanonicalName() + " must be set");
            }
            return new OnAirAudioPlayerComponentImpl(this);
        }

        @Override
        public void seedInstance(OnAirAudioPlayer onAirAudioPlayer) {
            this.seedInstance = (OnAirAudioPlayer) Preconditions.checkNotNull(onAirAudioPlayer);
        }
    }

    /**
     * Fills the same four BasePlayer fields as EmptyPlayerComponentImpl and
     * PilotFmPlayerComponentImpl, and nothing else.
     */
    private final class EmptyRadioPlayerComponentImpl implements EmptyRadioPlayerModule.Component {
        private EmptyRadioPlayer injectEmptyRadioPlayer(EmptyRadioPlayer emptyRadioPlayer) {
            BasePlayer_MembersInjector.injectNoisyObservable(emptyRadioPlayer, PlayerDataModule_ProvideNoisyStatusObservableFactory.proxyProvideNoisyStatusObservable(DaggerBandiApplicationComponent.this.playerDataModule));
            BasePlayer_MembersInjector.injectPlayerDataObserver(emptyRadioPlayer, PlayerDataModule_ProvidePlayerDataObserverFactory.proxyProvidePlayerDataObserver(DaggerBandiApplicationComponent.this.playerDataModule));
            BasePlayer_MembersInjector.injectPlayerBleObserver(emptyRadioPlayer, PlayerDataModule_ProvidePlayerBleEventObserverFactory.proxyProvidePlayerBleEventObserver(DaggerBandiApplicationComponent.this.playerDataModule));
            BasePlayer_MembersInjector.injectPlayerVideoStateObserver(emptyRadioPlayer, PlayerDataModule_ProvidePlayerVideoStateObserverFactory.proxyProvidePlayerVideoStateObserver(DaggerBandiApplicationComponent.this.playerDataModule));
            return emptyRadioPlayer;
        }

        @Override
        public void inject(EmptyRadioPlayer emptyRadioPlayer) {
            injectEmptyRadioPlayer(emptyRadioPlayer);
        }

        private EmptyRadioPlayerComponentImpl(EmptyRadioPlayerComponentBuilder builder) {
        }
    }

    private final class EmptyRadioPlayerComponentBuilder extends EmptyRadioPlayerModule.Component.Builder {
        private EmptyRadioPlayer seedInstance;

        @Override
        public EmptyRadioPlayerModule.Component build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(EmptyRadioPlayer.class.getCanonicalName() + " must be set");
            }
            return new EmptyRadioPlayerComponentImpl(this);
        }

        @Override
        public void seedInstance(EmptyRadioPlayer emptyRadioPlayer) {
            this.seedInstance = (EmptyRadioPlayer) Preconditions.checkNotNull(emptyRadioPlayer);
        }
    }

    private final class EmptyPlayerComponentImpl implements EmptyPlayerModule.Component {
        private EmptyPlayerComponentImpl(EmptyPlayerComponentBuilder builder) {
        }

        @Override
        public void inject(EmptyPlayer emptyPlayer) {
            injectEmptyPlayer(emptyPlayer);
        }

        private EmptyPlayer injectEmptyPlayer(EmptyPlayer emptyPlayer) {
            BasePlayer_MembersInjector.injectNoisyObservable(emptyPlayer, PlayerDataModule_ProvideNoisyStatusObservableFactory.proxyProvideNoisyStatusObservable(DaggerBandiApplicationComponent.this.playerDataModule));
            BasePlayer_MembersInjector.injectPlayerDataObserver(emptyPlayer, PlayerDataModule_ProvidePlayerDataObserverFactory.proxyProvidePlayerDataObserver(DaggerBandiApplicationComponent.this.playerDataModule));
            BasePlayer_MembersInjector.injectPlayerBleObserver(emptyPlayer, PlayerDataModule_ProvidePlayerBleEventObserverFactory.proxyProvidePlayerBleEventObserver(DaggerBandiApplicationComponent.this.playerDataModule));
            BasePlayer_MembersInjector.injectPlayerVideoStateObserver(emptyPlayer, PlayerDataModule_ProvidePlayerVideoStateObserverFactory.proxyProvidePlayerVideoStateObserver(DaggerBandiApplicationComponent.this.playerDataModule));
            return emptyPlayer;
        }
    }

    private final class EmptyPlayerComponentBuilder extends EmptyPlayerModule.Component.Builder {
        private EmptyPlayer seedInstance;

        @Override
        public EmptyPlayerModule.Component build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(EmptyPlayer.class.getCanonicalName() + " must be set");
            }
            return new EmptyPlayerComponentImpl(this);
        }

        @Override
        public void seedInstance(EmptyPlayer emptyPlayer) {
            this.seedInstance = (EmptyPlayer) Preconditions.checkNotNull(emptyPlayer);
        }
    }

    /**
     * Fills an EtcListViewModel with the shared broadcast and mini player view models.
     */
    private final class EtcListViewModelComponentImpl implements EtcSelectModule.Component3 {
        private EtcListViewModelComponentImpl(EtcListViewModelComponentBuilder builder) {
        }

        @Override
        public void inject(EtcListViewModel etcListViewModel) {
            injectEtcListViewModel(etcListViewModel);
        }

        private EtcListViewModel injectEtcListViewModel(EtcListViewModel etcListViewModel) {
            EtcListViewModel_MembersInjector.injectBroadcastViewModel(etcListViewModel, (BroadcastViewModel) DaggerBandiApplicationComponent.this.broadcastViewModelProvider.get());
            EtcListViewModel_MembersInjector.injectMiniPlayerViewModel(etcListViewModel, (MiniPlayerViewModel) DaggerBandiApplicationComponent.this.miniPlayerViewModelProvider.get());
            return etcListViewModel;
        }
    }

    private final class EtcListViewModelComponentBuilder extends EtcSelectModule.Component3.Builder {
        private EtcListViewModel seedInstance;

        @Override
        public EtcSelectModule.Component3 build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(EtcListViewModel.class.getCanonicalName() + " must be set");
            }
            return new EtcListViewModelComponentImpl(this);
        }

        @Override
        public void seedInstance(EtcListViewModel etcListViewModel) {
            this.seedInstance = (EtcListViewModel) Preconditions.checkNotNull(etcListViewModel);
        }
    }

    /**
     * The dialog gets the memoized EtcListViewModel, so it sees the same list state as
     * EtcSelectView.
     */
    private final class EtcSelectDialogComponentImpl implements EtcSelectModule.Component2 {
        private EtcSelectDialogComponentImpl(EtcSelectDialogComponentBuilder builder) {
        }

        @Override
        public void inject(EtcSelectDialog etcSelectDialog) {
            injectEtcSelectDialog(etcSelectDialog);
        }

        private EtcSelectDialog injectEtcSelectDialog(EtcSelectDialog etcSelectDialog) {
            EtcSelectDialog_MembersInjector.injectEtcListViewModel(etcSelectDialog, (EtcListViewModel) DaggerBandiApplicationComponent.this.etcListViewModelProvider.get());
            return etcSelectDialog;
        }
    }

    private final class EtcSelectDialogComponentBuilder extends EtcSelectModule.Component2.Builder {
        private EtcSelectDialog seedInstance;

        @Override
        public EtcSelectModule.Component2 build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(EtcSelectDialog.class.getCanonicalName() + " must be set");
            }
            return new EtcSelectDialogComponentImpl(this);
        }

        @Override
        public void seedInstance(EtcSelectDialog etcSelectDialog) {
            this.seedInstance = (EtcSelectDialog) Preconditions.checkNotNull(etcSelectDialog);
        }
    }

    /**
     * Fills an EtcSelectView with the shared analytics service and the memoized EtcListViewModel.
     */
    private final class EtcSelectDelegateComponentImpl implements EtcSelectModule.Component {
        private EtcSelectDelegateComponentImpl(EtcSelectDelegateComponentBuilder builder) {
        }

        @Override
        public void inject(EtcSelectView etcSelectDelegateEx) {
            injectEtcSelectDelegateEx(etcSelectDelegateEx);
        }

        private EtcSelectView injectEtcSelectDelegateEx(EtcSelectView etcSelectDelegateEx) {
            BaseDelegateEx_MembersInjector.injectBaseAnalyticsService(etcSelectDelegateEx, (AnalyticsService) DaggerBandiApplicationComponent.this.analyticsServiceProvider.get());
            EtcSelectDelegateEx_MembersInjector.injectEtcListViewModel(etcSelectDelegateEx, (EtcListViewModel) DaggerBandiApplicationComponent.this.etcListViewModelProvider.get());
            return etcSelectDelegateEx;
        }
    }

    private final class EtcSelectDelegateComponentBuilder extends EtcSelectModule.Component.Builder {
        private EtcSelectView seedInstance;

        @Override
        public EtcSelectModule.Component build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(EtcSelectView.class.getCanonicalName() + " must be set");
            }
            return new EtcSelectDelegateComponentImpl(this);
        }

        @Override
        public void seedInstance(EtcSelectView etcSelectDelegateEx) {
            this.seedInstance = (EtcSelectView) Preconditions.checkNotNull(etcSelectDelegateEx);
        }
    }

    /**
     * FmFrequencyDelegateEx gets only the base analytics field.
     */
    private final class FmFrequencyComponentImpl implements FmFrequencyModule.Component {
        private FmFrequencyComponentImpl(FmFrequencyComponentBuilder builder) {
        }

        @Override
        public void inject(FmFrequencyDelegateEx fmFrequencyDelegateEx) {
            injectFmFrequencyDelegateEx(fmFrequencyDelegateEx);
        }

        private FmFrequencyDelegateEx injectFmFrequencyDelegateEx(FmFrequencyDelegateEx fmFrequencyDelegateEx) {
            BaseDelegateEx_MembersInjector.injectBaseAnalyticsService(fmFrequencyDelegateEx, (AnalyticsService) DaggerBandiApplicationComponent.this.analyticsServiceProvider.get());
            return fmFrequencyDelegateEx;
        }
    }

    private final class FmFrequencyComponentBuilder extends FmFrequencyModule.Component.Builder {
        private FmFrequencyDelegateEx seedInstance;

        @Override
        public FmFrequencyModule.Component build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(FmFrequencyDelegateEx.class.getCanonicalName() + " must be set");
            }
            return new FmFrequencyComponentImpl(this);
        }

        @Override
        public void seedInstance(FmFrequencyDelegateEx fmFrequencyDelegateEx) {
            this.seedInstance = (FmFrequencyDelegateEx) Preconditions.checkNotNull(fmFrequencyDelegateEx);
        }
    }

    /**
     * ScriptTextDelegate gets the base analytics field, a top navigation view model from a module
     * call, and the shared mini player view model and repository. This is the same set that
     * KeyTakeAwaysDelegateEx receives.
     */
    private final class ScriptTextComponentImpl implements ScriptTextModule.Component {
        private ScriptTextComponentImpl(ScriptTextComponentBuilder builder) {
        }

        @Override
        public void inject(ScriptTextDelegate scriptTextDelegateEx) {
            injectScriptTextDelegateEx(scriptTextDelegateEx);
        }

        private ScriptTextDelegate injectScriptTextDelegateEx(ScriptTextDelegate scriptTextDelegateEx) {
            BaseDelegateEx_MembersInjector.injectBaseAnalyticsService(scriptTextDelegateEx, (AnalyticsService) DaggerBandiApplicationComponent.this.analyticsServiceProvider.get());
            ScriptTextDelegateEx_MembersInjector.injectTopNavigationViewModel(scriptTextDelegateEx, ViewModelModule_ProvideTopNavigationViewModelFactory.proxyProvideTopNavigationViewModel(DaggerBandiApplicationComponent.this.viewModelModule));
            ScriptTextDelegateEx_MembersInjector.injectMiniPlayerViewModel(scriptTextDelegateEx, (MiniPlayerViewModel) DaggerBandiApplicationComponent.this.miniPlayerViewModelProvider.get());
            ScriptTextDelegateEx_MembersInjector.injectCoreService(scriptTextDelegateEx, (BandiRepository) DaggerBandiApplicationComponent.this.coreServiceProvider.get());
            return scriptTextDelegateEx;
        }
    }

    private final class ScriptTextComponentBuilder extends ScriptTextModule.Component.Builder {
        private ScriptTextDelegate seedInstance;

        @Override
        public ScriptTextModule.Component build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(ScriptTextDelegate.class.getCanonicalName() + " must be set");
            }
            return new ScriptTextComponentImpl(this);
        }

        @Override
        public void seedInstance(ScriptTextDelegate scriptTextDelegateEx) {
            this.seedInstance = (ScriptTextDelegate) Preconditions.checkNotNull(scriptTextDelegateEx);
        }
    }

    /**
     * Fills only the mini player view model of a PlayerListViewModel.
     */
    private final class PlayerListViewModelComponentImpl implements PlayerListModule.Component2 {
        private PlayerListViewModelComponentImpl(PlayerListViewModelComponentBuilder builder) {
        }

        @Override
        public void inject(PlayerListViewModel playerListViewModel) {
            injectPlayerListViewModel(playerListViewModel);
        }

        private PlayerListViewModel injectPlayerListViewModel(PlayerListViewModel playerListViewModel) {
            PlayerListViewModel_MembersInjector.injectMiniPlayerViewModel(playerListViewModel, (MiniPlayerViewModel) DaggerBandiApplicationComponent.this.miniPlayerViewModelProvider.get());
            return playerListViewModel;
        }
    }

    private final class PlayerListViewModelComponentBuilder extends PlayerListModule.Component2.Builder {
        private PlayerListViewModel seedInstance;

        @Override
        public PlayerListModule.Component2 build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(PlayerListViewModel.class.getCanonicalName() + " must be set");
            }
            return new PlayerListViewModelComponentImpl(this);
        }

        @Override
        public void seedInstance(PlayerListViewModel playerListViewModel) {
            this.seedInstance = (PlayerListViewModel) Preconditions.checkNotNull(playerListViewModel);
        }
    }

    /**
     * The delegate's PlayerListViewModel comes from playListViewModelProvider, so every
     * PlayerListDelegateEx shares one list view model. Its top navigation view model comes from a
     * fresh module call.
     */
    private final class PlayerListDelegateComponentImpl implements PlayerListModule.Component {
        private PlayerListDelegateComponentImpl(PlayerListDelegateComponentBuilder builder) {
        }

        @Override
        public void inject(PlayerListDelegateEx playerListDelegateEx) {
            injectPlayerListDelegateEx(playerListDelegateEx);
        }

        private PlayerListDelegateEx injectPlayerListDelegateEx(PlayerListDelegateEx playerListDelegateEx) {
            BaseDelegateEx_MembersInjector.injectBaseAnalyticsService(playerListDelegateEx, (AnalyticsService) DaggerBandiApplicationComponent.this.analyticsServiceProvider.get());
            PlayerListDelegateEx_MembersInjector.injectTopNavigationViewModel(playerListDelegateEx, ViewModelModule_ProvideTopNavigationViewModelFactory.proxyProvideTopNavigationViewModel(DaggerBandiApplicationComponent.this.viewModelModule));
            PlayerListDelegateEx_MembersInjector.injectPlayerListViewModel(playerListDelegateEx, (PlayerListViewModel) DaggerBandiApplicationComponent.this.playListViewModelProvider.get());
            return playerListDelegateEx;
        }
    }

    private final class PlayerListDelegateComponentBuilder extends PlayerListModule.Component.Builder {
        private PlayerListDelegateEx seedInstance;

        @Override
        public PlayerListModule.Component build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(PlayerListDelegateEx.class.getCanonicalName() + " must be set");
            }
            return new PlayerListDelegateComponentImpl(this);
        }

        @Override
        public void seedInstance(PlayerListDelegateEx playerListDelegateEx) {
            this.seedInstance = (PlayerListDelegateEx) Preconditions.checkNotNull(playerListDelegateEx);
        }
    }

    /**
     * Besides the shared mini player view model, the download view model gets the invoke-data
     * observable from a module call. AlarmReceiver, PlayerService, SettingPage, MainActivity and
     * BandiIntro hold the observer side.
     */
    private final class PodcastDownloadViewModelComponentImpl implements PodcastDownloadModule.Component2 {
        private PodcastDownloadViewModelComponentImpl(PodcastDownloadViewModelComponentBuilder builder) {
        }

        @Override
        public void inject(PodcastDownloadViewModel podcastDownloadViewModel) {
            injectPodcastDownloadViewModel(podcastDownloadViewModel);
        }

        private PodcastDownloadViewModel injectPodcastDownloadViewModel(PodcastDownloadViewModel podcastDownloadViewModel) {
            PodcastDownloadViewModel_MembersInjector.injectMiniPlayerViewModel(podcastDownloadViewModel, (MiniPlayerViewModel) DaggerBandiApplicationComponent.this.miniPlayerViewModelProvider.get());
            PodcastDownloadViewModel_MembersInjector.injectInvokeUriObservable(podcastDownloadViewModel, InvokeDataModule_ProvideInvokeDataObservableFactory.proxyProvideInvokeDataObservable(DaggerBandiApplicationComponent.this.invokeDataModule));
            return podcastDownloadViewModel;
        }
    }

    private final class PodcastDownloadViewModelComponentBuilder extends PodcastDownloadModule.Component2.Builder {
        private PodcastDownloadViewModel seedInstance;

        @Override
        public PodcastDownloadModule.Component2 build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(PodcastDownloadViewModel.class.getCanonicalName() + " must be set");
            }
            return new PodcastDownloadViewModelComponentImpl(this);
        }

        @Override
        public void seedInstance(PodcastDownloadViewModel podcastDownloadViewModel) {
            this.seedInstance = (PodcastDownloadViewModel) Preconditions.checkNotNull(podcastDownloadViewModel);
        }
    }

    /**
     * The delegate's download view model is the memoized one, so every download delegate works
     * with the same view model object.
     */
    private final class PodcastDownloadDelegateComponentImpl implements PodcastDownloadModule.Component {
        @Override
        public void inject(PodcastDownloadDelegate podcastDownloadDelegateEx) {
            injectPodcastDownloadDelegateEx(podcastDownloadDelegateEx);
        }

        private PodcastDownloadDelegateComponentImpl(PodcastDownloadDelegateComponentBuilder builder) {
        }

        private PodcastDownloadDelegate injectPodcastDownloadDelegateEx(PodcastDownloadDelegate podcastDownloadDelegateEx) {
            BaseDelegateEx_MembersInjector.injectBaseAnalyticsService(podcastDownloadDelegateEx, (AnalyticsService) DaggerBandiApplicationComponent.this.analyticsServiceProvider.get());
            PodcastDownloadDelegateEx_MembersInjector.injectTopNavigationViewModel(podcastDownloadDelegateEx, ViewModelModule_ProvideTopNavigationViewModelFactory.proxyProvideTopNavigationViewModel(DaggerBandiApplicationComponent.this.viewModelModule));
            PodcastDownloadDelegateEx_MembersInjector.injectPodcastDownloadViewModel(podcastDownloadDelegateEx, (PodcastDownloadViewModel) DaggerBandiApplicationComponent.this.podcastDownloadViewModelProvider.get());
            return podcastDownloadDelegateEx;
        }
    }

    private final class PodcastDownloadDelegateComponentBuilder extends PodcastDownloadModule.Component.Builder {
        private PodcastDownloadDelegate seedInstance;

        @Override
        public PodcastDownloadModule.Component build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(PodcastDownloadDelegate.class.getCanonicalName() + " must be set");
            }
            return new PodcastDownloadDelegateComponentImpl(this);
        }

        @Override
        public void seedInstance(PodcastDownloadDelegate podcastDownloadDelegateEx) {
            this.seedInstance = (PodcastDownloadDelegate) Preconditions.checkNotNull(podcastDownloadDelegateEx);
        }
    }

    /**
     * A caption view model gets the shared mini player view model and repository.
     */
    private final class CaptionComponentImpl implements CaptionModule.Component {
        private CaptionComponentImpl(CaptionComponentBuilder builder) {
        }

        @Override
        public void inject(CaptionViewModel captionViewModel) {
            injectCaptionViewModel(captionViewModel);
        }

        private CaptionViewModel injectCaptionViewModel(CaptionViewModel captionViewModel) {
            CaptionViewModel_MembersInjector.injectMiniPlayerViewModel(captionViewModel, (MiniPlayerViewModel) DaggerBandiApplicationComponent.this.miniPlayerViewModelProvider.get());
            CaptionViewModel_MembersInjector.injectCoreService(captionViewModel, (BandiRepository) DaggerBandiApplicationComponent.this.coreServiceProvider.get());
            return captionViewModel;
        }
    }

    private final class CaptionComponentBuilder extends CaptionModule.Component.Builder {
        private CaptionViewModel seedInstance;

        @Override
        public CaptionModule.Component build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(CaptionViewModel.class.getCanonicalName() + " must be set");
            }
            return new CaptionComponentImpl(this);
        }

        @Override
        public void seedInstance(CaptionViewModel captionViewModel) {
            this.seedInstance = (CaptionViewModel) Preconditions.checkNotNull(captionViewModel);
        }
    }

    /**
     * Fills only the broadcast view model of a BookInfoViewModel.
     */
    private final class BookInfoViewModelComponentImpl implements BookInfoModule.Component2 {
        private BookInfoViewModelComponentImpl(BookInfoViewModelComponentBuilder builder) {
        }

        @Override
        public void inject(BookInfoViewModel bookInfoViewModel) {
            injectBookInfoViewModel(bookInfoViewModel);
        }

        private BookInfoViewModel injectBookInfoViewModel(BookInfoViewModel bookInfoViewModel) {
            BookInfoViewModel_MembersInjector.injectBroadcastViewModel(bookInfoViewModel, (BroadcastViewModel) DaggerBandiApplicationComponent.this.broadcastViewModelProvider.get());
            return bookInfoViewModel;
        }
    }

    private final class BookInfoViewModelComponentBuilder extends BookInfoModule.Component2.Builder {
        private BookInfoViewModel seedInstance;

        @Override
        public BookInfoModule.Component2 build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(BookInfoViewModel.class.getCanonicalName() + " must be set");
            }
            return new BookInfoViewModelComponentImpl(this);
        }

        @Override
        public void seedInstance(BookInfoViewModel bookInfoViewModel) {
            this.seedInstance = (BookInfoViewModel) Preconditions.checkNotNull(bookInfoViewModel);
        }
    }

    /**
     * BookInfoDelegateEx reads two memoized view models and the shared analytics service, plus a
     * top navigation view model from a module call. Its BookInfoViewModel is the memoized one from
     * bookInfoViewModelProvider.
     */
    private final class BookInfoDelegateComponentImpl implements BookInfoModule.Component {
        private BookInfoDelegateComponentImpl(BookInfoDelegateComponentBuilder builder) {
        }

        @Override
        public void inject(BookInfoDelegateEx bookInfoDelegateEx) {
            injectBookInfoDelegateEx(bookInfoDelegateEx);
        }

        private BookInfoDelegateEx injectBookInfoDelegateEx(BookInfoDelegateEx bookInfoDelegateEx) {
            BaseDelegateEx_MembersInjector.injectBaseAnalyticsService(bookInfoDelegateEx, (AnalyticsService) DaggerBandiApplicationComponent.this.analyticsServiceProvider.get());
            BookInfoDelegateEx_MembersInjector.injectBookInfoViewModel(bookInfoDelegateEx, (BookInfoViewModel) DaggerBandiApplicationComponent.this.bookInfoViewModelProvider.get());
            BookInfoDelegateEx_MembersInjector.injectMainViewModel(bookInfoDelegateEx, (MainViewModel) DaggerBandiApplicationComponent.this.mainViewModelProvider.get());
            BookInfoDelegateEx_MembersInjector.injectTopNavigationViewModel(bookInfoDelegateEx, ViewModelModule_ProvideTopNavigationViewModelFactory.proxyProvideTopNavigationViewModel(DaggerBandiApplicationComponent.this.viewModelModule));
            return bookInfoDelegateEx;
        }
    }

    private final class BookInfoDelegateComponentBuilder extends BookInfoModule.Component.Builder {
        private BookInfoDelegateEx seedInstance;

        @Override
        public BookInfoModule.Component build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(BookInfoDelegateEx.class.getCanonicalName() + " must be set");
            }
            return new BookInfoDelegateComponentImpl(this);
        }

        @Override
        public void seedInstance(BookInfoDelegateEx bookInfoDelegateEx) {
            this.seedInstance = (BookInfoDelegateEx) Preconditions.checkNotNull(bookInfoDelegateEx);
        }
    }

    /**
     * Fills a BoardPagingViewModel passed in for injection. MainActivity's own BoardPagingViewModel
     * is built by lightBoardViewModel() and is not passed through this component.
     */
    private final class LightBoardViewModelComponentImpl implements BoardModule.Component3 {
        private LightBoardViewModelComponentImpl(LightBoardViewModelComponentBuilder builder) {
        }

        @Override
        public void inject(BoardPagingViewModel lightBoardViewModel) {
            injectLightBoardViewModel(lightBoardViewModel);
        }

        /**
         * All three fields come from memoized providers. Any BoardPagingViewModel passed here
         * shares the repository, broadcast view model and main view model with MainActivity.
         */
        private BoardPagingViewModel injectLightBoardViewModel(BoardPagingViewModel lightBoardViewModel) {
            LightBoardViewModel_MembersInjector.injectCoreService(lightBoardViewModel, (BandiRepository) DaggerBandiApplicationComponent.this.coreServiceProvider.get());
            LightBoardViewModel_MembersInjector.injectBroadcastViewModel(lightBoardViewModel, (BroadcastViewModel) DaggerBandiApplicationComponent.this.broadcastViewModelProvider.get());
            LightBoardViewModel_MembersInjector.injectMainViewModel(lightBoardViewModel, (MainViewModel) DaggerBandiApplicationComponent.this.mainViewModelProvider.get());
            return lightBoardViewModel;
        }
    }

    private final class LightBoardViewModelComponentBuilder extends BoardModule.Component3.Builder {
        private BoardPagingViewModel seedInstance;

        @Override
        public BoardModule.Component3 build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(BoardPagingViewModel.class.getCanonicalName() + " must be set");
            }
            return new LightBoardViewModelComponentImpl(this);
        }

        @Override
        public void seedInstance(BoardPagingViewModel lightBoardViewModel) {
            this.seedInstance = (BoardPagingViewModel) Preconditions.checkNotNull(lightBoardViewModel);
        }
    }

    private final class BoardViewModelComponentImpl implements BoardModule.Component2 {
        private BoardViewModelComponentImpl(BoardViewModelComponentBuilder builder) {
        }

        @Override
        public void inject(BoardViewModel boardViewModel) {
            injectBoardViewModel(boardViewModel);
        }

        /**
         * BoardViewModel gets five shared objects: the repository, the NetworkUrl, the broadcast
         * view model, the login observable and the analytics service.
         */
        private BoardViewModel injectBoardViewModel(BoardViewModel boardViewModel) {
            BoardViewModel_MembersInjector.injectCoreService(boardViewModel, (BandiRepository) DaggerBandiApplicationComponent.this.coreServiceProvider.get());
            BoardViewModel_MembersInjector.injectNetworkUrl(boardViewModel, (NetworkUrl) DaggerBandiApplicationComponent.this.networkUrlProvider.get());
            BoardViewModel_MembersInjector.injectBroadcastViewModel(boardViewModel, (BroadcastViewModel) DaggerBandiApplicationComponent.this.broadcastViewModelProvider.get());
            BoardViewModel_MembersInjector.injectLoginObservable(boardViewModel, (Observable) DaggerBandiApplicationComponent.this.loginObservableProvider.get());
            BoardViewModel_MembersInjector.injectAnalyticsService(boardViewModel, (AnalyticsService) DaggerBandiApplicationComponent.this.analyticsServiceProvider.get());
            return boardViewModel;
        }
    }

    private final class BoardViewModelComponentBuilder extends BoardModule.Component2.Builder {
        private BoardViewModel seedInstance;

        @Override
        public BoardModule.Component2 build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(BoardViewModel.class.getCanonicalName() + " must be set");
            }
            return new BoardViewModelComponentImpl(this);
        }

        @Override
        public void seedInstance(BoardViewModel boardViewModel) {
            this.seedInstance = (BoardViewModel) Preconditions.checkNotNull(boardViewModel);
        }
    }

    /**
     * BoardWidget gets the base analytics field, a BoardViewModel built just for it, and the
     * shared NetworkUrl and repository.
     */
    private final class BoardDelegateComponentImpl implements BoardModule.Component {
        private BoardDelegateComponentImpl(BoardDelegateComponentBuilder builder) {
        }

        @Override
        public void inject(BoardWidget boardDelegateEx) {
            injectBoardDelegateEx(boardDelegateEx);
        }

        private BoardWidget injectBoardDelegateEx(BoardWidget boardDelegateEx) {
            BaseDelegateEx_MembersInjector.injectBaseAnalyticsService(boardDelegateEx, (AnalyticsService) DaggerBandiApplicationComponent.this.analyticsServiceProvider.get());
            BoardDelegateEx_MembersInjector.injectBoardViewModel(boardDelegateEx, DaggerBandiApplicationComponent.this.boardViewModel());
            BoardDelegateEx_MembersInjector.injectNetworkUrl(boardDelegateEx, (NetworkUrl) DaggerBandiApplicationComponent.this.networkUrlProvider.get());
            BoardDelegateEx_MembersInjector.injectCoreService(boardDelegateEx, (BandiRepository) DaggerBandiApplicationComponent.this.coreServiceProvider.get());
            return boardDelegateEx;
        }
    }

    private final class BoardDelegateComponentBuilder extends BoardModule.Component.Builder {
        private BoardWidget seedInstance;

        @Override
        public BoardModule.Component build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(BoardWidget.class.getCanonicalName() + " must be set");
            }
            return new BoardDelegateComponentImpl(this);
        }

        @Override
        public void seedInstance(BoardWidget boardDelegateEx) {
            this.seedInstance = (BoardWidget) Preconditions.checkNotNull(boardDelegateEx);
        }
    }

    /**
     * SettingPage receives the same AnalyticsService twice, once through the base class and
     * once through its own field, because both read the same memoized provider.
     */
    private final class SettingComponentImpl implements SettingModule.Component {
        private SettingComponentImpl(SettingComponentBuilder builder) {
        }

        @Override
        public void inject(SettingPage settingDelegateEx) {
            injectSettingDelegateEx(settingDelegateEx);
        }

        /**
         * Fills SettingPage's base field, then ten of its own. The invoke-data observer and
         * observable and the top navigation view model come from module calls made for this
         * injection. The rest come from memoized providers, including the version name that the
         * user agents and repository also use.
         */
        private SettingPage injectSettingDelegateEx(SettingPage settingDelegateEx) {
            BaseDelegateEx_MembersInjector.injectBaseAnalyticsService(settingDelegateEx, (AnalyticsService) DaggerBandiApplicationComponent.this.analyticsServiceProvider.get());
            SettingDelegateEx_MembersInjector.injectCoreService(settingDelegateEx, (BandiRepository) DaggerBandiApplicationComponent.this.coreServiceProvider.get());
            SettingDelegateEx_MembersInjector.injectAnalyticsService(settingDelegateEx, (AnalyticsService) DaggerBandiApplicationComponent.this.analyticsServiceProvider.get());
            SettingDelegateEx_MembersInjector.injectBroadcastViewModel(settingDelegateEx, (BroadcastViewModel) DaggerBandiApplicationComponent.this.broadcastViewModelProvider.get());
            SettingDelegateEx_MembersInjector.injectUserInfoViewModel(settingDelegateEx, (UserInfoViewModel) DaggerBandiApplicationComponent.this.userInfoViewModelProvider.get());
            SettingDelegateEx_MembersInjector.injectMainViewModel(settingDelegateEx, (MainViewModel) DaggerBandiApplicationComponent.this.mainViewModelProvider.get());
            SettingDelegateEx_MembersInjector.injectNetworkUrl(settingDelegateEx, (NetworkUrl) DaggerBandiApplicationComponent.this.networkUrlProvider.get());
            SettingDelegateEx_MembersInjector.injectVersionName(settingDelegateEx, (String) DaggerBandiApplicationComponent.this.versionNameProvider.get());
            SettingDelegateEx_MembersInjector.injectInvokeUriObserver(settingDelegateEx, InvokeDataModule_ProvideInvokeDataObserverFactory.proxyProvideInvokeDataObserver(DaggerBandiApplicationComponent.this.invokeDataModule));
            SettingDelegateEx_MembersInjector.injectMTopNavigationViewModel(settingDelegateEx, ViewModelModule_ProvideTopNavigationViewModelFactory.proxyProvideTopNavigationViewModel(DaggerBandiApplicationComponent.this.viewModelModule));
            SettingDelegateEx_MembersInjector.injectInvokeUriObservable(settingDelegateEx, InvokeDataModule_ProvideInvokeDataObservableFactory.proxyProvideInvokeDataObservable(DaggerBandiApplicationComponent.this.invokeDataModule));
            return settingDelegateEx;
        }
    }

    private final class SettingComponentBuilder extends SettingModule.Component.Builder {
        private SettingPage seedInstance;

        @Override
        public SettingModule.Component build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(SettingPage.class.getCanonicalName() + " must be set");
            }
            return new SettingComponentImpl(this);
        }

        @Override
        public void seedInstance(SettingPage settingDelegateEx) {
            this.seedInstance = (SettingPage) Preconditions.checkNotNull(settingDelegateEx);
        }
    }

    private final class MainViewModelComponentImpl implements MainModule.Component2 {
        private MainViewModelComponentImpl(MainViewModelComponentBuilder builder) {
        }

        @Override
        public void inject(MainViewModel mainViewModel) {
            injectMainViewModel(mainViewModel);
        }

        /**
         * MainViewModel gets the shared broadcast and user info view models and the
         * start-activity-count observable. The application holds the observer side of that count.
         */
        private MainViewModel injectMainViewModel(MainViewModel mainViewModel) {
            MainViewModel_MembersInjector.injectBroadcastViewModel(mainViewModel, (BroadcastViewModel) DaggerBandiApplicationComponent.this.broadcastViewModelProvider.get());
            MainViewModel_MembersInjector.injectUserInfoViewModel(mainViewModel, (UserInfoViewModel) DaggerBandiApplicationComponent.this.userInfoViewModelProvider.get());
            MainViewModel_MembersInjector.injectStartActivityCountObservable(mainViewModel, ContextModule_ProvideStartActivityCountObservableFactory.proxyProvideStartActivityCountObservable(DaggerBandiApplicationComponent.this.contextModule));
            return mainViewModel;
        }
    }

    private final class MainViewModelComponentBuilder extends MainModule.Component2.Builder {
        private MainViewModel seedInstance;

        @Override
        public MainModule.Component2 build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(MainViewModel.class.getCanonicalName() + " must be set");
            }
            return new MainViewModelComponentImpl(this);
        }

        @Override
        public void seedInstance(MainViewModel mainViewModel) {
            this.seedInstance = (MainViewModel) Preconditions.checkNotNull(mainViewModel);
        }
    }

    /**
     * UserInfoViewModel gets only the repository.
     */
    private final class UserInfoViewModelComponentImpl implements UserInfoModule.Component {
        private UserInfoViewModelComponentImpl(UserInfoViewModelComponentBuilder builder) {
        }

        @Override
        public void inject(UserInfoViewModel userInfoViewModel) {
            injectUserInfoViewModel(userInfoViewModel);
        }

        private UserInfoViewModel injectUserInfoViewModel(UserInfoViewModel userInfoViewModel) {
            UserInfoViewModel_MembersInjector.injectCoreService(userInfoViewModel, (BandiRepository) DaggerBandiApplicationComponent.this.coreServiceProvider.get());
            return userInfoViewModel;
        }
    }

    private final class UserInfoViewModelComponentBuilder extends UserInfoModule.Component.Builder {
        private UserInfoViewModel seedInstance;

        @Override
        public UserInfoModule.Component build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(UserInfoViewModel.class.getCanonicalName() + " must be set");
            }
            return new UserInfoViewModelComponentImpl(this);
        }

        @Override
        public void seedInstance(UserInfoViewModel userInfoViewModel) {
            this.seedInstance = (UserInfoViewModel) Preconditions.checkNotNull(userInfoViewModel);
        }
    }

    /**
     * BookmarkAdapter gets only the shared mini player view model.
     */
    private final class BookmarkAdapterComponentImpl implements MiniPlayerModule.Component2 {
        private BookmarkAdapterComponentImpl(BookmarkAdapterComponentBuilder builder) {
        }

        @Override
        public void inject(BookmarkAdapter bookmarkAdapter) {
            injectBookmarkAdapter(bookmarkAdapter);
        }

        private BookmarkAdapter injectBookmarkAdapter(BookmarkAdapter bookmarkAdapter) {
            BookmarkAdapter_MembersInjector.injectMiniPlayerViewModel(bookmarkAdapter, (MiniPlayerViewModel) DaggerBandiApplicationComponent.this.miniPlayerViewModelProvider.get());
            return bookmarkAdapter;
        }
    }

    private final class BookmarkAdapterComponentBuilder extends MiniPlayerModule.Component2.Builder {
        private BookmarkAdapter seedInstance;

        @Override
        public MiniPlayerModule.Component2 build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(BookmarkAdapter.class.getCanonicalName() + " must be set");
            }
            return new BookmarkAdapterComponentImpl(this);
        }

        @Override
        public void seedInstance(BookmarkAdapter bookmarkAdapter) {
            this.seedInstance = (BookmarkAdapter) Preconditions.checkNotNull(bookmarkAdapter);
        }
    }

    private final class MiniPlayerComponentImpl implements MiniPlayerModule.Component {
        /**
         * Created in initialize() when this component is built, from the MiniPlayerModule its
         * builder made. It is a plain factory, not a DoubleCheck wrapper.
         */
        private MiniPlayerModule_ProvideTreeFactory provideTreeProvider;

        private MiniPlayerComponentImpl(MiniPlayerComponentBuilder builder) {
            initialize(builder);
        }

        @Override
        public void inject(MiniPlayerViewModel miniPlayerViewModel) {
            injectMiniPlayerViewModel(miniPlayerViewModel);
        }

        private void initialize(MiniPlayerComponentBuilder builder) {
            this.provideTreeProvider = MiniPlayerModule_ProvideTreeFactory.create(builder.miniPlayerModule);
        }

        private MiniPlayerViewModel injectMiniPlayerViewModel(MiniPlayerViewModel miniPlayerViewModel) {
            MiniPlayerViewModel_MembersInjector.injectCoreService(miniPlayerViewModel, (BandiRepository) DaggerBandiApplicationComponent.this.coreServiceProvider.get());
            MiniPlayerViewModel_MembersInjector.injectUserInfoViewModel(miniPlayerViewModel, (UserInfoViewModel) DaggerBandiApplicationComponent.this.userInfoViewModelProvider.get());
            MiniPlayerViewModel_MembersInjector.injectLoginObservable(miniPlayerViewModel, (Observable) DaggerBandiApplicationComponent.this.loginObservableProvider.get());
            MiniPlayerViewModel_MembersInjector.injectBroadcastViewModel(miniPlayerViewModel, (BroadcastViewModel) DaggerBandiApplicationComponent.this.broadcastViewModelProvider.get());
            // Connectivity and wire status arrive here as observables. The application holds their
            // observer sides.
            MiniPlayerViewModel_MembersInjector.injectConnectivityObservable(miniPlayerViewModel, PlayerDataModule_ProvideConnectivityStatusObservableFactory.proxyProvideConnectivityStatusObservable(DaggerBandiApplicationComponent.this.playerDataModule));
            MiniPlayerViewModel_MembersInjector.injectWireObservable(miniPlayerViewModel, PlayerDataModule_ProvideWireStatusObservableFactory.proxyProvideWireStatusObservable(DaggerBandiApplicationComponent.this.playerDataModule));
            MiniPlayerViewModel_MembersInjector.injectPlayerDataObservable(miniPlayerViewModel, PlayerDataModule_ProvidePlayerDataObservableFactory.proxyProvidePlayerDataObservable(DaggerBandiApplicationComponent.this.playerDataModule));
            MiniPlayerViewModel_MembersInjector.injectPlayerBleObservable(miniPlayerViewModel, PlayerDataModule_ProvidePlayerBleEventObservableFactory.proxyProvidePlayerBleEventObservable(DaggerBandiApplicationComponent.this.playerDataModule));
            // The player container from PlayerDataModule also goes to PlayerService, fetched by a
            // separate module call.
            MiniPlayerViewModel_MembersInjector.injectBandiPlayerContainer(miniPlayerViewModel, PlayerDataModule_ProvideContainerFactory.proxyProvideContainer(DaggerBandiApplicationComponent.this.playerDataModule));
            // The factory itself is injected, not its value. The view model resolves the logger
            // through it, and each get() reaches the module again.
            MiniPlayerViewModel_MembersInjector.injectLogger(miniPlayerViewModel, this.provideTreeProvider);
            return miniPlayerViewModel;
        }
    }

    private final class MiniPlayerComponentBuilder extends MiniPlayerModule.Component.Builder {
        private MiniPlayerModule miniPlayerModule;
        private MiniPlayerViewModel seedInstance;

        /**
         * The module is defaulted before the seed check. The builder offers no setter for it, so a
         * new MiniPlayerModule is made for each build, and a missing seed still throws
         * IllegalStateException afterwards.
         */
        @Override
        public MiniPlayerModule.Component build() {
            if (this.miniPlayerModule == null) {
                this.miniPlayerModule = new MiniPlayerModule();
            }
            if (this.seedInstance == null) {
                throw new IllegalStateException(MiniPlayerViewModel.class.getCanonicalName() + " must be set");
            }
            return new MiniPlayerComponentImpl(this);
        }

        @Override
        public void seedInstance(MiniPlayerViewModel miniPlayerViewModel) {
            this.seedInstance = (MiniPlayerViewModel) Preconditions.checkNotNull(miniPlayerViewModel);
        }
    }

    private final class BroadcastComponentImpl implements BroadcastModule.Component {
        /**
         * Per-component tree factory built from the BroadcastModule in initialize(). Like the mini
         * player one, it is not memoized.
         */
        private BroadcastModule_ProvideTreeFactory provideTreeProvider;

        private BroadcastComponentImpl(BroadcastComponentBuilder builder) {
            initialize(builder);
        }

        @Override
        public void inject(BroadcastViewModel broadcastViewModel) {
            injectBroadcastViewModel(broadcastViewModel);
        }

        private void initialize(BroadcastComponentBuilder builder) {
            this.provideTreeProvider = BroadcastModule_ProvideTreeFactory.create(builder.broadcastModule);
        }

        private BroadcastViewModel injectBroadcastViewModel(BroadcastViewModel broadcastViewModel) {
            // The raw cast to Provider adds no check; the factory object is passed through as the
            // logger source.
            BroadcastViewModel_MembersInjector.injectLogger(broadcastViewModel, (Provider) this.provideTreeProvider);
            BroadcastViewModel_MembersInjector.injectCoreService(broadcastViewModel, (BandiRepository) DaggerBandiApplicationComponent.this.coreServiceProvider.get());
            BroadcastViewModel_MembersInjector.injectUserInfoViewModel(broadcastViewModel, (UserInfoViewModel) DaggerBandiApplicationComponent.this.userInfoViewModelProvider.get());
            BroadcastViewModel_MembersInjector.injectPlayerDataObservable(broadcastViewModel, PlayerDataModule_ProvidePlayerDataObservableFactory.proxyProvidePlayerDataObservable(DaggerBandiApplicationComponent.this.playerDataModule));
            BroadcastViewModel_MembersInjector.injectLoginObservable(broadcastViewModel, (Observable) DaggerBandiApplicationComponent.this.loginObservableProvider.get());
            return broadcastViewModel;
        }
    }

    private final class BroadcastComponentBuilder extends BroadcastModule.Component.Builder {
        private BroadcastModule broadcastModule;
        private BroadcastViewModel seedInstance;

        @Override
        public BroadcastModule.Component build() {
            if (this.broadcastModule == null) {
                this.broadcastModule = new BroadcastModule();
            }
            if (this.seedInstance == null) {
                throw new IllegalStateException(BroadcastViewModel.class.getCanonicalName() + " must be set");
            }
            return new BroadcastComponentImpl(this);
        }

        @Override
        public void seedInstance(BroadcastViewModel broadcastViewModel) {
            this.seedInstance = (BroadcastViewModel) Preconditions.checkNotNull(broadcastViewModel);
        }
    }

    /**
     * AnalyticsService gets the shared repository and the memoized GoogleAnalytics object.
     */
    private final class AnalyticsServiceComponentImpl implements AnalyticsServiceModule.Component {
        private AnalyticsServiceComponentImpl(AnalyticsServiceComponentBuilder builder) {
        }

        @Override
        public void inject(AnalyticsService analyticsService) {
            injectAnalyticsService(analyticsService);
        }

        private AnalyticsService injectAnalyticsService(AnalyticsService analyticsService) {
            AnalyticsService_MembersInjector.injectCoreService(analyticsService, (BandiRepository) DaggerBandiApplicationComponent.this.coreServiceProvider.get());
            AnalyticsService_MembersInjector.injectGa(analyticsService, (com.google.android.gms.analytics.GoogleAnalytics) DaggerBandiApplicationComponent.this.googleAnalyticsProvider.get());
            return analyticsService;
        }
    }

    private final class AnalyticsServiceComponentBuilder extends AnalyticsServiceModule.Component.Builder {
        private AnalyticsService seedInstance;

        @Override
        public AnalyticsServiceModule.Component build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(AnalyticsService.class.getCanonicalName() + " must be set");
            }
            return new AnalyticsServiceComponentImpl(this);
        }

        @Override
        public void seedInstance(AnalyticsService analyticsService) {
            this.seedInstance = (AnalyticsService) Preconditions.checkNotNull(analyticsService);
        }
    }

    private final class CoreServiceComponentImpl implements CoreServiceModule.Component {
        private CoreServiceComponentImpl(CoreServiceComponentBuilder builder) {
        }

        @Override
        public void inject(BandiRepository coreService) {
            injectCoreService(coreService);
        }

        /**
         * Fills a BandiRepository with version data, five API objects built fresh by the outer
         * provide methods, and four memoized clients. For example, one injection reads
         * apiOkHttpClientProvider three times, through two API builders and the direct client
         * field, and gets the same client each time.
         */
        private BandiRepository injectCoreService(BandiRepository coreService) {
            CoreService_MembersInjector.injectVersionCode(coreService, (Integer) DaggerBandiApplicationComponent.this.versionCodeProvider.get());
            CoreService_MembersInjector.injectVersionName(coreService, (String) DaggerBandiApplicationComponent.this.versionNameProvider.get());
            CoreService_MembersInjector.injectOldBandiApi(coreService, DaggerBandiApplicationComponent.this.provideOldBandiApi());
            CoreService_MembersInjector.injectNewBandiApi(coreService, DaggerBandiApplicationComponent.this.provideNewBandiApi());
            CoreService_MembersInjector.injectOkHttpClient(coreService, (OkHttpClient) DaggerBandiApplicationComponent.this.apiOkHttpClientProvider.get());
            CoreService_MembersInjector.injectImageOkHttpClient(coreService, (OkHttpClient) DaggerBandiApplicationComponent.this.imageOkHttpClientProvider.get());
            CoreService_MembersInjector.injectLogOldBandiApi(coreService, DaggerBandiApplicationComponent.this.provideLogOldBandiApi());
            CoreService_MembersInjector.injectLogNewBandiApi(coreService, DaggerBandiApplicationComponent.this.provideLogNewBandiApi());
            CoreService_MembersInjector.injectLogOkHttpClient(coreService, (OkHttpClient) DaggerBandiApplicationComponent.this.logApiOkHttpClientProvider.get());
            CoreService_MembersInjector.injectLogImageOkHttpClient(coreService, (OkHttpClient) DaggerBandiApplicationComponent.this.logImageOkHttpClientProvider.get());
            CoreService_MembersInjector.injectPlayTimeLogApi(coreService, DaggerBandiApplicationComponent.this.providePlayTimeLogApi());
            return coreService;
        }
    }

    private final class CoreServiceComponentBuilder extends CoreServiceModule.Component.Builder {
        private BandiRepository seedInstance;

        @Override
        public CoreServiceModule.Component build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(BandiRepository.class.getCanonicalName() + " must be set");
            }
            return new CoreServiceComponentImpl(this);
        }

        @Override
        public void seedInstance(BandiRepository coreService) {
            this.seedInstance = (BandiRepository) Preconditions.checkNotNull(coreService);
        }
    }

    /**
     * BannerViewModel gets only the repository, as MenuBannerViewModel does.
     */
    private final class BannerComponentImpl implements BannerModule.Component {
        private BannerComponentImpl(BannerComponentBuilder builder) {
        }

        @Override
        public void inject(BannerViewModel bannerViewModel) {
            injectBannerViewModel(bannerViewModel);
        }

        private BannerViewModel injectBannerViewModel(BannerViewModel bannerViewModel) {
            BannerViewModel_MembersInjector.injectCoreService(bannerViewModel, (BandiRepository) DaggerBandiApplicationComponent.this.coreServiceProvider.get());
            return bannerViewModel;
        }
    }

    private final class BannerComponentBuilder extends BannerModule.Component.Builder {
        private BannerViewModel seedInstance;

        @Override
        public BannerModule.Component build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(BannerViewModel.class.getCanonicalName() + " must be set");
            }
            return new BannerComponentImpl(this);
        }

        @Override
        public void seedInstance(BannerViewModel bannerViewModel) {
            this.seedInstance = (BannerViewModel) Preconditions.checkNotNull(bannerViewModel);
        }
    }

    private final class AlarmComponentImpl implements AlarmModule.Component {
        private AlarmComponentImpl(AlarmComponentBuilder builder) {
        }

        @Override
        public void inject(AlarmReceiver alarmReceiver) {
            injectAlarmReceiver(alarmReceiver);
        }

        private AlarmReceiver injectAlarmReceiver(AlarmReceiver alarmReceiver) {
            // AlarmReceiver receives both sides of the invoke data from module calls, as
            // SettingPage and MainActivity do.
            AlarmReceiver_MembersInjector.injectInvokeUriObserver(alarmReceiver, InvokeDataModule_ProvideInvokeDataObserverFactory.proxyProvideInvokeDataObserver(DaggerBandiApplicationComponent.this.invokeDataModule));
            AlarmReceiver_MembersInjector.injectInvokeUriObservable(alarmReceiver, InvokeDataModule_ProvideInvokeDataObservableFactory.proxyProvideInvokeDataObservable(DaggerBandiApplicationComponent.this.invokeDataModule));
            return alarmReceiver;
        }
    }

    private final class AlarmComponentBuilder extends AlarmModule.Component.Builder {
        private AlarmReceiver seedInstance;

        @Override
        public AlarmModule.Component build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(AlarmReceiver.class.getCanonicalName() + " must be set");
            }
            return new AlarmComponentImpl(this);
        }

        @Override
        public void seedInstance(AlarmReceiver alarmReceiver) {
            this.seedInstance = (AlarmReceiver) Preconditions.checkNotNull(alarmReceiver);
        }
    }

    private final class PlayerServiceComponentImpl implements PlayerServiceModule.Component {
        /**
         * Tree factory built once per PlayerService component from its PlayerServiceModule and
         * handed over unmemoized.
         */
        private PlayerServiceModule_ProvideTreeFactory provideTreeProvider;

        private PlayerServiceComponentImpl(PlayerServiceComponentBuilder builder) {
            initialize(builder);
        }

        @Override
        public void inject(PlayerService playerService) {
            injectPlayerService(playerService);
        }

        private void initialize(PlayerServiceComponentBuilder builder) {
            this.provideTreeProvider = PlayerServiceModule_ProvideTreeFactory.create(builder.playerServiceModule);
        }

        private PlayerService injectPlayerService(PlayerService playerService) {
            // The factory is cast to a raw Provider and passed as the logger source, so
            // PlayerService resolves it itself.
            PlayerService_MembersInjector.injectLogger(playerService, (Provider) this.provideTreeProvider);
            // PlayerService gets the memoized launch class name and Context, the player container,
            // the repository, the invoke-data observer, the player-data observable and the
            // noisy-status observer. That observer pairs with the noisy observable every player
            // receives.
            PlayerService_MembersInjector.injectLaunchActivityClassName(playerService, (String) DaggerBandiApplicationComponent.this.launchActivityClassNameProvider.get());
            PlayerService_MembersInjector.injectApplicationContext(playerService, (Context) DaggerBandiApplicationComponent.this.contextProvider.get());
            PlayerService_MembersInjector.injectContainer(playerService, PlayerDataModule_ProvideContainerFactory.proxyProvideContainer(DaggerBandiApplicationComponent.this.playerDataModule));
            PlayerService_MembersInjector.injectCoreService(playerService, (BandiRepository) DaggerBandiApplicationComponent.this.coreServiceProvider.get());
            PlayerService_MembersInjector.injectInvokeUriObserver(playerService, InvokeDataModule_ProvideInvokeDataObserverFactory.proxyProvideInvokeDataObserver(DaggerBandiApplicationComponent.this.invokeDataModule));
            PlayerService_MembersInjector.injectPlayerDataObservable(playerService, PlayerDataModule_ProvidePlayerDataObservableFactory.proxyProvidePlayerDataObservable(DaggerBandiApplicationComponent.this.playerDataModule));
            PlayerService_MembersInjector.injectNoisyStatusObserver(playerService, PlayerDataModule_ProvideNoisyStatusObserverFactory.proxyProvideNoisyStatusObserver(DaggerBandiApplicationComponent.this.playerDataModule));
            return playerService;
        }
    }

    private final class PlayerServiceComponentBuilder extends PlayerServiceModule.Component.Builder {
        private PlayerServiceModule playerServiceModule;
        private PlayerService seedInstance;

        @Override
        public PlayerServiceModule.Component build() {
            if (this.playerServiceModule == null) {
                this.playerServiceModule = new PlayerServiceModule();
            }
            if (this.seedInstance == null) {
                throw new IllegalStateException(PlayerService.class.getCanonicalName() + " must be set");
            }
            return new PlayerServiceComponentImpl(this);
        }

        @Override
        public void seedInstance(PlayerService playerService) {
            this.seedInstance = (PlayerService) Preconditions.checkNotNull(playerService);
        }
    }

    private final class MainComponentImpl implements MainModule.Component {
        private MainModule_ProvideTreeFactory provideTreeProvider;

        private MainComponentImpl(MainComponentBuilder builder) {
            initialize(builder);
        }

        @Override
        public void inject(MainActivity mainActivity) {
            injectMainActivity(mainActivity);
        }

        private void initialize(MainComponentBuilder builder) {
            this.provideTreeProvider = MainModule_ProvideTreeFactory.create(builder.mainModule);
        }

        /**
         * BaseWebActivity fields are injected first, then MainActivity's own. Both CoreService
         * fields and both UserInfoViewModel fields receive the same memoized instances. The
         * WebViewConsumer and BoardPagingViewModel are new per injection.
         */
        private MainActivity injectMainActivity(MainActivity mainActivity) {
            BaseWebActivity_MembersInjector.injectBaseCoreService(mainActivity, (BandiRepository) DaggerBandiApplicationComponent.this.coreServiceProvider.get());
            BaseWebActivity_MembersInjector.injectBaseUserInfoViewModel(mainActivity, (UserInfoViewModel) DaggerBandiApplicationComponent.this.userInfoViewModelProvider.get());
            // A new WebViewConsumer for each MainActivity injection, assembled by
            // webViewConsumer() from the two version-based user agents and the OS user agent.
            BaseWebActivity_MembersInjector.injectWebViewConsumer(mainActivity, DaggerBandiApplicationComponent.this.webViewConsumer());
            BaseWebActivity_MembersInjector.injectBaseMiniPlayerViewModel(mainActivity, (MiniPlayerViewModel) DaggerBandiApplicationComponent.this.miniPlayerViewModelProvider.get());
            BaseWebActivity_MembersInjector.injectBaseInvokeUriObservable(mainActivity, InvokeDataModule_ProvideInvokeDataObservableFactory.proxyProvideInvokeDataObservable(DaggerBandiApplicationComponent.this.invokeDataModule));
            BaseWebActivity_MembersInjector.injectBasePlayerDataObservable(mainActivity, PlayerDataModule_ProvidePlayerDataObservableFactory.proxyProvidePlayerDataObservable(DaggerBandiApplicationComponent.this.playerDataModule));
            BaseWebActivity_MembersInjector.injectBaseLoginObserver(mainActivity, (Observer) DaggerBandiApplicationComponent.this.loginObserverProvider.get());
            // MainActivity's own fields start here. The logger is this component's tree factory,
            // passed as a provider rather than resolved.
            MainActivity_MembersInjector.injectLogger(mainActivity, this.provideTreeProvider);
            MainActivity_MembersInjector.injectConnectivityObservable(mainActivity, PlayerDataModule_ProvideConnectivityStatusObservableFactory.proxyProvideConnectivityStatusObservable(DaggerBandiApplicationComponent.this.playerDataModule));
            MainActivity_MembersInjector.injectWireObservable(mainActivity, PlayerDataModule_ProvideWireStatusObservableFactory.proxyProvideWireStatusObservable(DaggerBandiApplicationComponent.this.playerDataModule));
            MainActivity_MembersInjector.injectCoreService(mainActivity, (BandiRepository) DaggerBandiApplicationComponent.this.coreServiceProvider.get());
            MainActivity_MembersInjector.injectBannerViewModel(mainActivity, (BannerViewModel) DaggerBandiApplicationComponent.this.bannerViewModelProvider.get());
            MainActivity_MembersInjector.injectMenuBannerViewModel(mainActivity, (MenuBannerViewModel) DaggerBandiApplicationComponent.this.menuBannerViewModelProvider.get());
            MainActivity_MembersInjector.injectMiniPlayerViewModel(mainActivity, (MiniPlayerViewModel) DaggerBandiApplicationComponent.this.miniPlayerViewModelProvider.get());
            // The memoized PlayerViewModel. MainActivity is the only class that receives it.
            MainActivity_MembersInjector.injectVideoViewModel(mainActivity, (PlayerViewModel) DaggerBandiApplicationComponent.this.videoViewModelProvider.get());
            MainActivity_MembersInjector.injectPlayerViewObserver(mainActivity, PlayerDataModule_ProvidePlayerViewObserverFactory.proxyProvidePlayerViewObserver(DaggerBandiApplicationComponent.this.playerDataModule));
            MainActivity_MembersInjector.injectPlayerVideoStateObservable(mainActivity, PlayerDataModule_ProvidePlayerVideoStateObservableFactory.proxyProvidePlayerVideoStateObservable(DaggerBandiApplicationComponent.this.playerDataModule));
            MainActivity_MembersInjector.injectUserInfoViewModel(mainActivity, (UserInfoViewModel) DaggerBandiApplicationComponent.this.userInfoViewModelProvider.get());
            // Each MainActivity instance receives the same memoized ActivityLike array.
            MainActivity_MembersInjector.injectActivityLikes(mainActivity, (ActivityLike[]) DaggerBandiApplicationComponent.this.activityLikesProvider.get());
            MainActivity_MembersInjector.injectMainViewModel(mainActivity, (MainViewModel) DaggerBandiApplicationComponent.this.mainViewModelProvider.get());
            MainActivity_MembersInjector.injectNetworkUrl(mainActivity, (NetworkUrl) DaggerBandiApplicationComponent.this.networkUrlProvider.get());
            MainActivity_MembersInjector.injectAnalyticsService(mainActivity, (AnalyticsService) DaggerBandiApplicationComponent.this.analyticsServiceProvider.get());
            MainActivity_MembersInjector.injectLaunchActivityClassName(mainActivity, (String) DaggerBandiApplicationComponent.this.launchActivityClassNameProvider.get());
            // MainActivity gets both the observer and the observable for popup info, while
            // BandiIntro gets only the observer.
            MainActivity_MembersInjector.injectPopupInfoListObserver(mainActivity, ContextModule_ProvidePopupInfoListObserverFactory.proxyProvidePopupInfoListObserver(DaggerBandiApplicationComponent.this.contextModule));
            MainActivity_MembersInjector.injectPopupInfoListObservable(mainActivity, ContextModule_ProvidePopupInfoListObservableFactory.proxyProvidePopupInfoListObservable(DaggerBandiApplicationComponent.this.contextModule));
            MainActivity_MembersInjector.injectLightBoardViewModel(mainActivity, DaggerBandiApplicationComponent.this.lightBoardViewModel());
            MainActivity_MembersInjector.injectBroadcastViewModel(mainActivity, (BroadcastViewModel) DaggerBandiApplicationComponent.this.broadcastViewModelProvider.get());
            MainActivity_MembersInjector.injectCaptionViewModel(mainActivity, (CaptionViewModel) DaggerBandiApplicationComponent.this.captionViewModelProvider.get());
            MainActivity_MembersInjector.injectStartActivityCountObservable(mainActivity, ContextModule_ProvideStartActivityCountObservableFactory.proxyProvideStartActivityCountObservable(DaggerBandiApplicationComponent.this.contextModule));
            MainActivity_MembersInjector.injectInvokeUriObserver(mainActivity, InvokeDataModule_ProvideInvokeDataObserverFactory.proxyProvideInvokeDataObserver(DaggerBandiApplicationComponent.this.invokeDataModule));
            MainActivity_MembersInjector.injectInvokeUriObservable(mainActivity, InvokeDataModule_ProvideInvokeDataObservableFactory.proxyProvideInvokeDataObservable(DaggerBandiApplicationComponent.this.invokeDataModule));
            // MainActivity is the only injected class that takes the ask-invoke observable. The
            // application and MainActivity hold observers for it.
            MainActivity_MembersInjector.injectAskInvokeUriObserver(mainActivity, InvokeDataModule_ProvideAskInvokeDataObserverFactory.proxyProvideAskInvokeDataObserver(DaggerBandiApplicationComponent.this.invokeDataModule));
            MainActivity_MembersInjector.injectAskInvokeUriObservable(mainActivity, InvokeDataModule_ProvideAskInvokeDataObservableFactory.proxyProvideAskInvokeDataObservable(DaggerBandiApplicationComponent.this.invokeDataModule));
            return mainActivity;
        }
    }

    /**
     * Obtained from mainComponentBuilderProvider through the activity map. The module is defaulted
     * before the seed check, so each MainActivity injection gets a new MainModule and tree
     * factory.
     */
    private final class MainComponentBuilder extends MainModule.Component.Builder {
        private MainModule mainModule;
        private MainActivity seedInstance;

        @Override
        public MainModule.Component build() {
            if (this.mainModule == null) {
                this.mainModule = new MainModule();
            }
            if (this.seedInstance == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            }
            return new MainComponentImpl(this);
        }

        @Override
        public void seedInstance(MainActivity mainActivity) {
            this.seedInstance = (MainActivity) Preconditions.checkNotNull(mainActivity);
        }
    }

    private final class IntroComponentImpl implements IntroModule.Component {
        private IntroModule_ProvideTreeFactory provideTreeProvider;

        private IntroComponentImpl(IntroComponentBuilder builder) {
            initialize(builder);
        }

        @Override
        public void inject(BandiIntro bandiIntro) {
            injectBandiIntro(bandiIntro);
        }

        private void initialize(IntroComponentBuilder builder) {
            this.provideTreeProvider = IntroModule_ProvideTreeFactory.create(builder.introModule);
        }

        /**
         * BandiIntro gets the same seven BaseWebActivity fields as MainActivity, including its own
         * new WebViewConsumer, then twelve fields of its own.
         */
        private BandiIntro injectBandiIntro(BandiIntro bandiIntro) {
            BaseWebActivity_MembersInjector.injectBaseCoreService(bandiIntro, (BandiRepository) DaggerBandiApplicationComponent.this.coreServiceProvider.get());
            BaseWebActivity_MembersInjector.injectBaseUserInfoViewModel(bandiIntro, (UserInfoViewModel) DaggerBandiApplicationComponent.this.userInfoViewModelProvider.get());
            BaseWebActivity_MembersInjector.injectWebViewConsumer(bandiIntro, DaggerBandiApplicationComponent.this.webViewConsumer());
            BaseWebActivity_MembersInjector.injectBaseMiniPlayerViewModel(bandiIntro, (MiniPlayerViewModel) DaggerBandiApplicationComponent.this.miniPlayerViewModelProvider.get());
            BaseWebActivity_MembersInjector.injectBaseInvokeUriObservable(bandiIntro, InvokeDataModule_ProvideInvokeDataObservableFactory.proxyProvideInvokeDataObservable(DaggerBandiApplicationComponent.this.invokeDataModule));
            BaseWebActivity_MembersInjector.injectBasePlayerDataObservable(bandiIntro, PlayerDataModule_ProvidePlayerDataObservableFactory.proxyProvidePlayerDataObservable(DaggerBandiApplicationComponent.this.playerDataModule));
            BaseWebActivity_MembersInjector.injectBaseLoginObserver(bandiIntro, (Observer) DaggerBandiApplicationComponent.this.loginObserverProvider.get());
            BandiIntro_MembersInjector.injectCoreService(bandiIntro, (BandiRepository) DaggerBandiApplicationComponent.this.coreServiceProvider.get());
            BandiIntro_MembersInjector.injectNetworkUrl(bandiIntro, (NetworkUrl) DaggerBandiApplicationComponent.this.networkUrlProvider.get());
            BandiIntro_MembersInjector.injectUserInfoViewModel(bandiIntro, (UserInfoViewModel) DaggerBandiApplicationComponent.this.userInfoViewModelProvider.get());
            BandiIntro_MembersInjector.injectBannerViewModel(bandiIntro, (BannerViewModel) DaggerBandiApplicationComponent.this.bannerViewModelProvider.get());
            BandiIntro_MembersInjector.injectMenuBannerViewModel(bandiIntro, (MenuBannerViewModel) DaggerBandiApplicationComponent.this.menuBannerViewModelProvider.get());
            BandiIntro_MembersInjector.injectBroadcastViewModel(bandiIntro, (BroadcastViewModel) DaggerBandiApplicationComponent.this.broadcastViewModelProvider.get());
            BandiIntro_MembersInjector.injectAnalyticsService(bandiIntro, (AnalyticsService) DaggerBandiApplicationComponent.this.analyticsServiceProvider.get());
            // BandiIntro is the only class here that reads the create-activity-count observable.
            // The application holds the observer side.
            BandiIntro_MembersInjector.injectCreateActivityCountObservable(bandiIntro, ContextModule_ProvideCreateActivityCountObservableFactory.proxyProvideCreateActivityCountObservable(DaggerBandiApplicationComponent.this.contextModule));
            BandiIntro_MembersInjector.injectInvokeUriObserver(bandiIntro, InvokeDataModule_ProvideInvokeDataObserverFactory.proxyProvideInvokeDataObserver(DaggerBandiApplicationComponent.this.invokeDataModule));
            BandiIntro_MembersInjector.injectPopupInfoListObserver(bandiIntro, ContextModule_ProvidePopupInfoListObserverFactory.proxyProvidePopupInfoListObserver(DaggerBandiApplicationComponent.this.contextModule));
            // Comes from the same memoized provider as the base login observer field above, so
            // both fields hold one object.
            BandiIntro_MembersInjector.injectLoginObserver(bandiIntro, (Observer) DaggerBandiApplicationComponent.this.loginObserverProvider.get());
            BandiIntro_MembersInjector.injectLogger(bandiIntro, this.provideTreeProvider);
            return bandiIntro;
        }
    }

    private final class IntroComponentBuilder extends IntroModule.Component.Builder {
        private IntroModule introModule;
        private BandiIntro seedInstance;

        @Override
        public IntroModule.Component build() {
            // The intro module is defaulted, then the seed is checked. Each BandiIntro injection
            // gets a new builder and therefore a new tree factory.
            if (this.introModule == null) {
                this.introModule = new IntroModule();
            }
            if (this.seedInstance == null) {
                throw new IllegalStateException(BandiIntro.class.getCanonicalName() + " must be set");
            }
            return new IntroComponentImpl(this);
        }

        @Override
        public void seedInstance(BandiIntro bandiIntro) {
            this.seedInstance = (BandiIntro) Preconditions.checkNotNull(bandiIntro);
        }
    }
}
