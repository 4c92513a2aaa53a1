/*
 * Base for the test applications: its BaseObject injector sends every BandiRepository through the
 * same member injection the app's CoreService uses, and passes any other object to the subclass's
 * injectScreen. A repository gets fixed version values, the HttpClientAppLike clients, and APIs
 * built by one CoreServiceModule from a NetworkUrl made at that moment. Because the URL object is
 * made when the repository is injected rather than when the app starts, a test sets the server
 * property first and builds its repositories after.
 */
package kr.obdafen.bandi;

import android.app.Application;

import baseobject.BaseObject;
import common.NetworkUrl;
import dagger.android.AndroidInjector;
import httpclient.HttpClientAppLike;
import injection.HasBaseObjectInjector;
import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.core.CoreService_MembersInjector;
import kr.obdafen.bandi.core.di.api.CoreServiceModule;

/**
 * Test application for the screens: it injects each repository as the app's BaseObject injector
 * does, pointed at the stand-in server, and hands every other object to the test's injectScreen.
 */
public abstract class StandInApp extends Application implements HasBaseObjectInjector {
    /**
     * One module for the app's lifetime; each repository injection calls its provide methods
     * again.
     */
    private final CoreServiceModule module = new CoreServiceModule();

    /** Injects a screen object; the test decides with what. */
    protected abstract void injectScreen(BaseObject target);

    @Override
    public AndroidInjector<BaseObject> baseObjectInjector() {
        return target -> {
            // Anything that is not a repository returns right after injectScreen, so subclasses
            // never receive repositories.
            if (!(target instanceof BandiRepository)) {
                injectScreen(target);
                return;
            }
            BandiRepository repo = (BandiRepository) target;
            // Made per injection and passed to all five API providers below, so every API of one
            // repository is built from the same URL object.
            NetworkUrl url = new NetworkUrl();
            // Version code 100 and name 1.0.0 are the same for every repository these tests build.
            CoreService_MembersInjector.injectVersionCode(repo, 100);
            CoreService_MembersInjector.injectVersionName(repo, "1.0.0");
            CoreService_MembersInjector.injectOkHttpClient(repo, HttpClientAppLike.api());
            CoreService_MembersInjector.injectLogOkHttpClient(repo, HttpClientAppLike.logApi());
            CoreService_MembersInjector.injectImageOkHttpClient(repo, HttpClientAppLike.image(this));
            CoreService_MembersInjector.injectLogImageOkHttpClient(repo, HttpClientAppLike.logImage(this));
            CoreService_MembersInjector.injectNewBandiApi(repo, module.provideNewBandiApi(url, HttpClientAppLike.api()));
            CoreService_MembersInjector.injectOldBandiApi(repo, module.provideOldBandiApi(url, HttpClientAppLike.api()));
            CoreService_MembersInjector.injectLogNewBandiApi(repo, module.provideLogNewBandiApi(url, HttpClientAppLike.logApi()));
            CoreService_MembersInjector.injectLogOldBandiApi(repo, module.provideLogOldBandiApi(url, HttpClientAppLike.logApi()));
            // The play-time log API is the only one built on the logImage client rather than api
            // or logApi.
            CoreService_MembersInjector.injectPlayTimeLogApi(repo,
                    module.providePlayTimeLogApi(url, HttpClientAppLike.logImage(this)));
        };
    }
}
