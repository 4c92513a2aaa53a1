/*
 * Root Dagger component of the application. As a @Singleton component it keeps one instance of
 * each @Singleton binding from the listed modules for as long as the component lives. Its one
 * entry point fills the application's @Inject members.
 */
package kr.obdafen.bandi.di.application;

import javax.inject.Singleton;

import dagger.Component;

import kr.obdafen.bandi.BandiApplication;
import kr.obdafen.bandi.base.di.base.BaseAppModule;
import kr.obdafen.bandi.base.di.base.BaseNetworkModule;
import kr.obdafen.bandi.base.di.base.UserAgentModule;
import kr.obdafen.bandi.base.di.base.WebViewSettingsModule;
import kr.obdafen.bandi.core.di.api.CoreServiceModule;
import kr.obdafen.bandi.di.analytics.AnalyticsServiceModule;
import kr.obdafen.bandi.di.board.BoardModule;
import kr.obdafen.bandi.di.userinfo.UserInfoModule;
import kr.obdafen.bandi.player.di.player.PlayerDataModule;

/**
 * The application's root component; DaggerBandiApplicationComponent is its generated implementation,
 * built in BandiApplication.internalInitDagger.
 */
@Singleton
@Component(modules = {
        BandiApplicationModule.class,
        ContextModule.class,
        PlayerDataModule.class,
        InvokeDataModule.class,
        BaseAppModule.class,
        CoreServiceModule.class,
        ViewModelModule.class,
        UserAgentModule.class,
        WebViewSettingsModule.class,
        UserInfoModule.class,
        BaseNetworkModule.class,
        AnalyticsServiceModule.class,
        BoardModule.class,
})
public interface ApplicationInjector {
    // Fills the @Inject fields and methods of the given application object; they stay unset until
    // this runs, so it has to come before any code that reads them.
    void inject(BandiApplication application);
}
