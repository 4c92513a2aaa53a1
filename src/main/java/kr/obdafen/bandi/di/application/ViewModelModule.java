/*
 * Tells Dagger how to build each screen's view model. Most take the Context bound under
 * @ApplicationContext and are marked @Singleton, so a component with that scope reuses one
 * instance per type. PlayerViewModel and TopNavigationViewModel take no arguments.
 * TopNavigationViewModel alone lacks @Singleton, so each injection point gets a fresh one and its
 * state is not shared.
 */
package kr.obdafen.bandi.di.application;

import android.content.Context;

import androidx.annotation.NonNull;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import kr.obdafen.bandi.banner.BannerViewModel;
import kr.obdafen.bandi.banner.MenuBannerViewModel;
import kr.obdafen.bandi.base.di.annotation.ApplicationContext;
import kr.obdafen.bandi.bookinfo.BookInfoViewModel;
import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.caption.CaptionViewModel;
import kr.obdafen.bandi.etcselect.EtcListViewModel;
import kr.obdafen.bandi.main.MainViewModel;
import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;
import kr.obdafen.bandi.playerlist.PlayerListViewModel;
import kr.obdafen.bandi.podcastdownload.PodcastDownloadViewModel;
import kr.obdafen.bandi.userinfo.UserInfoViewModel;
import navigation.TopNavigationViewModel;
import player.PlayerViewModel;

@Module
public class ViewModelModule {

    @Provides @Singleton
    public MainViewModel provideMainViewModel(@ApplicationContext @NonNull Context context) {
        return new MainViewModel(context);
    }

    @Provides @Singleton
    public BannerViewModel provideBannerViewModel(@ApplicationContext @NonNull Context context) {
        return new BannerViewModel(context);
    }

    @Provides @Singleton
    public PlayerViewModel provideVideoViewModel() {
        return new PlayerViewModel();
    }

    /**
     * Without a scope each request builds a new TopNavigationViewModel, so two screens injecting
     * it hold separate objects.
     */
    @Provides
    public TopNavigationViewModel provideTopNavigationViewModel() {
        return new TopNavigationViewModel();
    }

    @Provides @Singleton
    public MiniPlayerViewModel provideMiniPlayerViewModel(@ApplicationContext @NonNull Context context) {
        return new MiniPlayerViewModel(context);
    }

    @Provides @Singleton
    public CaptionViewModel provideCaptionViewModel(@ApplicationContext @NonNull Context context) {
        return new CaptionViewModel(context);
    }

    /**
     * Like the other Context-taking providers, it passes the injected Context straight to the
     * constructor and adds no logic.
     */
    @Provides @Singleton
    public PodcastDownloadViewModel providePodcastDownloadViewModel(@ApplicationContext @NonNull Context context) {
        return new PodcastDownloadViewModel(context);
    }

    @Provides @Singleton
    public BookInfoViewModel provideBookInfoViewModel(@ApplicationContext @NonNull Context context) {
        return new BookInfoViewModel(context);
    }

    @Provides @Singleton
    public BroadcastViewModel provideBroadcastViewModel(@ApplicationContext @NonNull Context context) {
        return new BroadcastViewModel(context);
    }

    @Provides @Singleton
    public UserInfoViewModel provideUserInfoViewModel(@ApplicationContext @NonNull Context context) {
        return new UserInfoViewModel(context);
    }

    @Provides @Singleton
    public MenuBannerViewModel provideMenuBannerViewModel(@ApplicationContext @NonNull Context context) {
        return new MenuBannerViewModel(context);
    }

    @Provides @Singleton
    public EtcListViewModel provideEtcListModel(@ApplicationContext @NonNull Context context) {
        return new EtcListViewModel(context);
    }

    /**
     * Dagger keys each binding by return type and qualifier, so a second provider of
     * PlayerListViewModel in the same graph would be a duplicate binding error.
     */
    @Provides @Singleton
    public PlayerListViewModel providePlayListViewModel(@ApplicationContext @NonNull Context context) {
        return new PlayerListViewModel(context);
    }
}
