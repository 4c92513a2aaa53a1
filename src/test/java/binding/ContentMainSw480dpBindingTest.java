/*
 * Inflates content_main, binds it through ContentMainSw480dpBinding to the app's
 * BroadcastViewModel and a MainViewModel, and checks the title label, the two category chips and
 * the click routing. Setup sets the server property from BandiServer, replaces RxJava's main and
 * io schedulers with trampoline, and builds a fresh repository and fresh view models on the shared
 * application. Teardown resets both schedulers.
 */
package binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import kr.obdafen.bandi.main.ProgramCategory;
import kr.obdafen.bandi.userinfo.UserInfoViewModel;
import standin.BandiServer;

/**
 * The main content screen: it shows the broadcast's title and the selected program category from
 * its view models, and its tab clicks reach the main screen's action handler through MainViewModel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainScreenApp.class)
public class ContentMainSw480dpBindingTest {

    private MainScreenApp app;
    // MainViewModel holds its action handler weakly; the test keeps it reachable.
    private KeyTakeawaysLayoutSw480dpBinding handler;

    @BeforeClass
    public static void startServer() {
        // Runs once before any test in the class, so objects built in setUp can read the server
        // property.
        System.setProperty(NetworkUrl.SERVER_PROPERTY, BandiServer.start());
    }

    @Before
    public void setUp() {
        // Trampoline runs scheduled work on the calling thread, so view model streams that observe
        // on the main or io scheduler deliver during the test's own calls.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        app = (MainScreenApp) RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        ToastUtils.init(app);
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
    public void showsTheBroadcastStateAndSendsTabClicksToTheHandler() {
        MainViewModel main = new MainViewModel(app);
        List<String> actions = new ArrayList<>();
        // A dynamic proxy implements the handler interface and records, in call order, the name of
        // each of its methods that is called. Calls declared by Object are left out, and every
        // call returns null.
        handler = (KeyTakeawaysLayoutSw480dpBinding) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{KeyTakeawaysLayoutSw480dpBinding.class},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == KeyTakeawaysLayoutSw480dpBinding.class) {
                        actions.add(method.getName());
                    }
                    return null;
                });
        // The weak reference in MainViewModel reaches this proxy only as long as the handler field
        // holds it, which it does through the clicks at the end.
        main.setActionHandler(handler);

        View root = LayoutInflater.from(app).inflate(R.layout.content_main, null, false);
        ContentMainSw480dpBinding binding = new ContentMainSw480dpBinding(null, root);
        binding.setBroadcastViewModel(app.broadcast);
        // MainViewModel is passed as the playback view model. The binding reads programCategory
        // from it, and the tab and settings clicks go to its handler.
        binding.setPlaybackViewModel(main);

        // Both values change after binding, so the views show them only once the binding's
        // scheduled rebind runs, which the idle call below triggers.
        app.broadcast.currentTitle.set("Morning English");
        main.programCategory.set(ProgramCategory.PROGRAM_AOD_LIST);
        ShadowLooper.idleMainLooper();
        assertEquals("Morning English", binding.labelThree.getText().toString());
        // With PROGRAM_AOD_LIST selected, the first chip is checked and the second is not.
        // PROGRAM_BANDI_TALK below swaps them, so each chip follows one category.
        assertTrue(binding.chipOne.isChecked());
        assertFalse(binding.chipTwo.isChecked());

        main.programCategory.set(ProgramCategory.PROGRAM_BANDI_TALK);
        ShadowLooper.idleMainLooper();
        assertFalse(binding.chipOne.isChecked());
        assertTrue(binding.chipTwo.isChecked());

        // The three clicks are expected to produce openSetting, openAodList and openBandiTalk, in
        // exactly that order.
        binding.settingsButton.performClick();
        binding.chipOne.performClick();
        binding.chipTwo.performClick();
        assertEquals(Arrays.asList("openSetting", "openAodList", "openBandiTalk"), actions);
    }
}
