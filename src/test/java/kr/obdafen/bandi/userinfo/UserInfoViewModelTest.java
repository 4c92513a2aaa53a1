package kr.obdafen.bandi.userinfo;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import app.settings.AppSettings;
import baseobject.BaseObject;
import common.NetworkUrl;
import d4.AgreeInfo;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.StandInApp;
import standin.BandiServer;
import user.UserInfoData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The login chain (user info, profile and devices, push settings, device check) against the
 * stand-in server, and the LoginStatus it ends in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UserInfoViewModelTest.TestApp.class)
public class UserInfoViewModelTest {

    /** Gives the view model a repository wired to the stand-in server, as the app's injector does. */
    public static class TestApp extends StandInApp {
        @Override
        protected void injectScreen(BaseObject target) {
            // Every injected target is cast to UserInfoViewModel, so any other screen built in
            // this app would throw ClassCastException.
            UserInfoViewModel_MembersInjector.injectCoreService((UserInfoViewModel) target, new BandiRepository(this));
        }
    }

    private Application app;

    @BeforeClass
    public static void startServer() {
        // The server starts once for the class, and its address is in the property before any
        // repository is made.
        System.setProperty(NetworkUrl.SERVER_PROPERTY, BandiServer.start());
    }

    @Before
    public void setUp() {
        // The chain runs on the test thread, so the view model's first user load has finished
        // before each login starts, as it has long finished in the running app.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        AppSettings.pushToken.set("token-1");
    }

    @After
    public void tearDown() {
        // Reset so the trampoline schedulers do not carry into other test classes in the same JVM.
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    /**
     * Skips the initial none state and returns the first real outcome; after 10 seconds with none,
     * blockingFirst throws and the test fails instead of hanging.
     */
    private static LoginStatus outcome(UserInfoViewModel viewModel) {
        return (LoginStatus) viewModel.getLoginStateObservable()
                .filter(status -> status != LoginStatus.none)
                .timeout(10, TimeUnit.SECONDS)
                .blockingFirst();
    }

    private BandiRepository repositoryOf(String userId) {
        BandiRepository repository = new BandiRepository(app);
        // blockingAwait keeps the user stored before the repository makes its first call.
        repository.setUserInfo(new UserInfoData(userId, userId, "secret", true, "", "")).blockingAwait();
        return repository;
    }

    /** Consents stored on the server for another device, as if the user had logged in there. */
    private void consentFromOtherDevice(String userId, boolean broadcast) {
        // The uuid is swapped only around the save, so the server records another device while
        // this one keeps its own uuid.
        String uuid = (String) AppSettings.uuidSetting.get();
        BandiRepository repository = repositoryOf(userId);
        AppSettings.uuidSetting.set("other-device");
        // token-0 differs from this device's token-1, and only the broadcast consent is given.
        repository.setPushSettings("token-0", broadcast, false, false, false).blockingGet();
        AppSettings.uuidSetting.set(uuid);
    }

    @Test
    public void loginTakesTheServersConsentsAndSendsThemBackFromThisDevice() {
        String userId = "login-" + System.nanoTime();
        consentFromOtherDevice(userId, true);
        // Locally off, so a true value after login can only come from the server's consents.
        AppSettings.useBroadcast.setBoolean(false);

        UserInfoViewModel viewModel = new UserInfoViewModel(app);
        viewModel.login(new UserInfoData(userId, userId, "secret", true, "", ""));

        // The server last saw another device, so the chain reports it; the consents were kept
        // locally and sent back under this device's uuid.
        assertEquals(LoginStatus.notLastLoginDevice, outcome(viewModel));
        assertTrue(AppSettings.useBroadcast.getBoolean());
        AgreeInfo stored = (AgreeInfo) repositoryOf(userId).loadPushSettings().blockingGet();
        // The server's last device is now this one.
        assertEquals(AppSettings.uuidSetting.get(), stored.lastLoginDevice);
        assertTrue(stored.rcvAgree);
    }

    @Test
    public void loginFromTheLastDeviceSucceeds() {
        // Nothing was stored for this user elsewhere, so the server has no other last device.
        String userId = "again-" + System.nanoTime();
        UserInfoViewModel viewModel = new UserInfoViewModel(app);
        viewModel.login(new UserInfoData(userId, userId, "secret", true, "", ""));

        assertEquals(LoginStatus.successLogin, outcome(viewModel));
    }

    @Test
    public void autoLoginWithoutAStoredUserFails() {
        UserInfoViewModel viewModel = new UserInfoViewModel(app);
        viewModel.autoLogin();

        assertEquals(LoginStatus.failLogin, outcome(viewModel));
    }

    @Test
    public void loginWhoseConsentsCannotBeReadAsksToClearIt() {
        String userId = "broken-" + System.nanoTime();
        // More bad answers than the repository's retries.
        BandiServer.get().answerMalformed("bandiGetPush", 4);
        UserInfoViewModel viewModel = new UserInfoViewModel(app);
        viewModel.login(new UserInfoData(userId, userId, "secret", true, "", ""));

        assertEquals(LoginStatus.requestClearLogin, outcome(viewModel));
        // Back to zero so later tests on the shared server get well-formed answers.
        BandiServer.get().answerMalformed("bandiGetPush", 0);
    }
}
