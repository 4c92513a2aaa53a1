/*
 * Loads the main and menu banners through their view models from the BandiServer and checks the
 * fields they expose and what they report to a listener. The IO and main-thread schedulers both
 * run on the trampoline, so each load completes before the next line, and the server can be told
 * to answer bandiAvrBanner malformed to cover the failure paths.
 */
package kr.obdafen.bandi.banner;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import Q3.BannerType;
import app.settings.AppSettings;
import baseobject.BaseObject;
import common.NetworkUrl;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import kr.obdafen.bandi.StandInApp;
import kr.obdafen.bandi.core.BandiRepository;
import standin.BandiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The main and menu banners loaded through their view models from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BannerViewModelTest.TestApp.class)
public class BannerViewModelTest {

    /** Injects the banner view models with the test's repository. */
    public static class TestApp extends StandInApp {
        /**
         * Set in setUp to a new repository for each test; both banner view models receive it.
         */
        BandiRepository repository;

        @Override
        protected void injectScreen(BaseObject target) {
            if (target instanceof BannerViewModel) {
                BannerViewModel_MembersInjector.injectCoreService((BannerViewModel) target, repository);
            } else {
                // Every object that is not a BannerViewModel is cast to MenuBannerViewModel, so
                // this app suits only tests that inject these two view models.
                MenuBannerViewModel_MembersInjector.injectCoreService((MenuBannerViewModel) target, repository);
            }
        }
    }

    private static BandiServer server;
    private Application app;

    @BeforeClass
    public static void startServer() {
        // Set once for the class, before setUp builds any repository.
        System.setProperty(NetworkUrl.SERVER_PROPERTY, BandiServer.start());
        server = BandiServer.get();
    }

    @Before
    public void setUp() {
        // The requests run on the test thread, so each load has finished when it returns.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        ((TestApp) app).repository = new BandiRepository(app);
    }

    @After
    public void tearDown() {
        // Both handlers are reset here so later test classes get their usual schedulers back.
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    /** The view model holds its listener weakly: the test keeps it in a local variable. */
    private static BannerCallback recorder(List<String> shown) {
        return new BannerCallback() {
            @Override
            public void onBannerSelected(String visibilityFlags, String title, BannerType type) {
                // Each report is recorded as title/flags/type; the server's banner, titled baseUrl
                // + /event/1 with flags B1 and type optional, gives baseUrl/event/1/B1/optional.
                shown.add(title + "/" + visibilityFlags + "/" + type);
            }

            @Override
            public void onDataChanged() {
            }
        };
    }

    @Test
    public void mainBannerShowsTheServersBannerAndReportsIt() {
        BannerViewModel banners = new BannerViewModel(app);
        List<String> shown = new ArrayList<>();
        BannerCallback listener = recorder(shown);
        banners.setListener(listener);

        banners.loadBanners();
        // loadBanners has already finished because of the trampoline schedulers, so showCurrent
        // reports the loaded banner.
        banners.showCurrent();

        assertEquals(server.baseUrl() + "/img/banner.png", banners.imageUrl.get());
        assertEquals(server.baseUrl() + "/img/banner-small.png", banners.thumbnailUrl.get());
        assertEquals("[" + server.baseUrl() + "/event/1/B1/optional]", shown.toString());
    }

    @Test
    public void mainBannerFallsBackToTheBundledImageWhenTheServerFails() {
        // bandiAvrBanner is answered malformed, so the load fails and the view model falls back to
        // its bundled banner.
        server.answerMalformed("bandiAvrBanner", 4);
        BannerViewModel banners = new BannerViewModel(app);
        List<String> shown = new ArrayList<>();
        BannerCallback listener = recorder(shown);
        banners.setListener(listener);

        banners.loadBanners();
        banners.showCurrent();

        // The fallback image is a drawable reference string, not a server URL, and its type is
        // none.
        assertEquals("PKG@drawable@img_main_banner_02", banners.imageUrl.get());
        assertEquals(BannerType.none, banners.type);
        // The fallback has no title, so nothing is reported.
        assertTrue(shown.isEmpty());
    }

    @Test
    public void menuBannerShowsTheServersMenuBanner() {
        MenuBannerViewModel menus = new MenuBannerViewModel(app);

        menus.loadMenus();

        // After a successful load the loading flag reads true; after a failed one it reads false,
        // as the last test checks.
        assertTrue(menus.loading.get());
        assertEquals("M1", menus.visibilityFlags);
        assertEquals(server.baseUrl() + "/img/banner.png", menus.imageUrl.get());
    }

    @Test
    public void menuBannerKeepsItsFieldsWhenTheServerFails() {
        server.answerMalformed("bandiAvrBanner", 4);
        MenuBannerViewModel menus = new MenuBannerViewModel(app);

        menus.loadMenus();

        // The image URL keeps its empty initial value when the load fails.
        assertEquals(false, menus.loading.get());
        assertEquals("", menus.imageUrl.get());
    }
}
