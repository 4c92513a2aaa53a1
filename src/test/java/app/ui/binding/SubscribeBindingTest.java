/*
 * Binds the side navigation layout through SubscribeBinding to a real UserInfoViewModel and
 * MainViewModel, then checks that login switches which panel is visible and that menu clicks reach
 * the action handler. Setup sets the server property to the value BandiServer.start returns, swaps
 * RxJava's main and io schedulers for trampoline, and puts a fresh repository and fresh view
 * models on the shared application before each test. Teardown restores both schedulers.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.settings.AppSettings;
import common.NetworkUrl;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import kr.obdafen.bandi.R;
import kr.obdafen.bandi.MainScreenApp;
import kr.obdafen.bandi.base.util.ToastUtils;
import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.main.KeyTakeawaysLayoutSw480dpBinding;
import kr.obdafen.bandi.main.MainViewModel;
import kr.obdafen.bandi.userinfo.LoginStatus;
import kr.obdafen.bandi.userinfo.UserInfoViewModel;
import standin.BandiServer;
import user.UserInfoData;

/**
 * The phone side navigation: it shows the logged-out panel until the user logs in against the
 * stand-in server, then the logged-in panel with the user's name, and its menu clicks reach the
 * main screen's action handler through MainViewModel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainScreenApp.class)
public class SubscribeBindingTest {

    private MainScreenApp app;
    // MainViewModel holds its action handler weakly, as it holds MainActivity's.
    private KeyTakeawaysLayoutSw480dpBinding handler;

    @BeforeClass
    public static void startServer() {
        // Runs once for the class, before any setUp, so every object created in setUp and in the
        // test can read the server property.
        System.setProperty(NetworkUrl.SERVER_PROPERTY, BandiServer.start());
    }

    @Before
    public void setUp() {
        // Trampoline runs each scheduled task on the calling thread, so work sent to these
        // schedulers runs on the test thread instead of the Android main thread or a pool.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        app = (MainScreenApp) RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        ToastUtils.init(app);
        AppSettings.pushToken.set("token-1");
        // Replacing these fields on the shared application gives each test new objects, built
        // after the settings were just initialized.
        app.repository = new BandiRepository(app);
        app.userInfo = new UserInfoViewModel(app);
        app.broadcast = new BroadcastViewModel(app);
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void showsTheLoginStateAndSendsMenuClicksToTheHandler() {
        MainViewModel main = new MainViewModel(app);
        List<String> actions = new ArrayList<>();
        // A dynamic proxy implements the handler interface and records, in call order, the name of
        // each interface method called on it.
        handler = (KeyTakeawaysLayoutSw480dpBinding) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{KeyTakeawaysLayoutSw480dpBinding.class},
                (proxy, method, args) -> {
                    // Calls to Object methods such as equals or hashCode also reach the proxy, and
                    // this check keeps them out of the recorded list.
                    if (method.getDeclaringClass() == KeyTakeawaysLayoutSw480dpBinding.class) {
                        actions.add(method.getName());
                    }
                    // Returning null works for void or reference return types; a handler method
                    // with a primitive return type would throw NullPointerException here.
                    return null;
                });
        // The proxy is stored in a field before this call, so the weakly held handler stays
        // reachable until the clicks at the end.
        main.setActionHandler(handler);

        View root = LayoutInflater.from(app).inflate(R.layout.side_navigation, null, false);
        SubscribeBinding binding = new SubscribeBinding(null, root);
        binding.setUserInfoViewModel(app.userInfo);
        binding.setMainViewModel(main);
        // Idling the main looper runs the binding's pending rebind, so the visibilities show the
        // logged-out state before the first assertions.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, binding.contentLayout.getVisibility());
        assertEquals(View.GONE, binding.profileLayout.getVisibility());

        // The nanoTime suffix gives each run a user id not used before, so the login does not
        // depend on accounts left over from earlier runs.
        String userId = "drawer-" + System.nanoTime();
        app.userInfo.login(new UserInfoData(userId, userId, "secret", true, "", ""));
        // The login result can arrive asynchronously, so the test blocks on the login state stream
        // until the first status other than none. If none arrives within ten seconds, the timeout
        // throws and fails the test.
        assertEquals(LoginStatus.successLogin, app.userInfo.getLoginStateObservable()
                .filter(status -> status != LoginStatus.none)
                .timeout(10, TimeUnit.SECONDS)
                .blockingFirst());
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, binding.contentLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.profileLayout.getVisibility());
        // The label is compared with the view model's own name value rather than with the id
        // passed in, so the test does not fix which field the server returns as the name.
        assertEquals(app.userInfo.userNameObservable.get(), binding.thirdLabel.getText().toString());

        // performClick runs the click listeners synchronously, so each handler call is recorded
        // before the next click.
        binding.fifthLabel.performClick();
        binding.tenthLabel.performClick();
        assertEquals(Arrays.asList("openNoticeEvent", "closeDrawer"), actions);
    }
}
