/*
 * Checks AnalyticsService's session against the BandiServer by counting the requests each log path
 * receives. Counts are read before each step and compared as differences, because the server is
 * started once for the class and its counts carry over between tests. Main-thread Rx work runs on
 * the trampoline, but the IO scheduler is left as it is, so requests finish on other threads and
 * the test waits with latches and polling.
 */
package kr.obdafen.bandi.analytics;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.settings.AppSettings;
import baseobject.BaseObject;
import common.NetworkUrl;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.StandInApp;
import standin.BandiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The server session of AnalyticsService against the stand-in server: opened at start, events
 * sent once a session exists, the session logged once at stop, and a new one opened at the next
 * start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AnalyticsServiceTest.TestApp.class)
public class AnalyticsServiceTest {

    /** Gives the service a repository wired to the stand-in server, as the app's injector does. */
    public static class TestApp extends StandInApp {
        @Override
        protected void injectScreen(BaseObject target) {
            // Each injected service gets a new BandiRepository and this app's GoogleAnalytics
            // instance.
            AnalyticsService_MembersInjector.injectCoreService((AnalyticsService) target, new BandiRepository(this));
            AnalyticsService_MembersInjector.injectGa((AnalyticsService) target, GoogleAnalytics.getInstance(this));
        }
    }

    private static BandiServer server;

    @BeforeClass
    public static void startServer() {
        // Set once for the class, before any test builds a service and its repository.
        System.setProperty(NetworkUrl.SERVER_PROPERTY, BandiServer.start());
        server = BandiServer.get();
    }

    @Before
    public void setUp() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        AppSettings.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
    }

    /**
     * Polls every 20 ms until the condition holds or the timeout passes; it never fails by itself,
     * so the assert that follows reports a timeout.
     */
    private static void await(long timeoutMs, java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    @Test
    public void eventsWaitForTheSessionAndStopLogsItOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AnalyticsService service = new AnalyticsService(app);
        // Baselines taken before the service starts; the asserts below check only the increase.
        int starts = server.count("log/appStart");
        int events = server.count("log/deviceLog");
        int accesses = server.count("log/accessLog");

        CountDownLatch started = new CountDownLatch(1);
        service.start(started::countDown);
        // Called straight after start, before the session exists; the single new deviceLog below
        // shows the event still goes out once the session arrives.
        service.startScreen("/bandiApp/set/mngView");

        assertTrue(started.await(10, TimeUnit.SECONDS));
        assertEquals(starts + 1, server.count("log/appStart"));
        // logSno holds the session id; a non-empty value shows start stored the server's answer.
        String session = (String) AppSettings.logSno.get();
        assertFalse(session.isEmpty());
        await(10000, () -> server.count("log/deviceLog") == events + 1);
        assertEquals(events + 1, server.count("log/deviceLog"));

        service.stop();
        // The second stop must not send a second accessLog.
        service.stop();
        await(10000, () -> server.count("log/accessLog") == accesses + 1);
        // The extra 200 ms gives a second accessLog time to arrive before the exact count is
        // checked.
        Thread.sleep(200);
        assertEquals(accesses + 1, server.count("log/accessLog"));
        // Stopping clears the stored session id, so the next start has to open a new one.
        assertEquals("", AppSettings.logSno.get());

        // started again, as the next screen does, it opens a new session that takes events
        CountDownLatch restarted = new CountDownLatch(1);
        service.start(restarted::countDown);
        service.startScreen("/bandiApp/set/mngView");
        assertTrue(restarted.await(10, TimeUnit.SECONDS));
        // A second appStart, taking the count to the baseline plus two, shows the restart opened
        // its own session.
        assertEquals(starts + 2, server.count("log/appStart"));
        await(10000, () -> server.count("log/deviceLog") == events + 2);
        assertEquals(events + 2, server.count("log/deviceLog"));
    }
}
