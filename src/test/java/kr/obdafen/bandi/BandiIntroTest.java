/*
 * Runs the app start as the launcher would, through MainLaunch: the intro activity is launched
 * from the package's launch intent and run until it starts the next screen, which is then launched
 * as a MainActivity. Tests using ServiceRig check the playback state reached after
 * startFromLauncher. Other tests refuse the permission request or turn on BandiServer's mandatory
 * update flag. Each test starts the server in setUp, and tearDown resets the update flag and ends
 * the launch so neither carries into the next test.
 */
package kr.obdafen.bandi;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import app.settings.AppSettings;
import common.NetworkUrl;
import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.main.MainActivity;
import kr.obdafen.bandi.main.MainViewModel;
import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;
import kr.obdafen.bandi.player.ServiceRig;
import playback.PlaybackState;
import standin.BandiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static kr.obdafen.bandi.MainLaunch.runUntilStarted;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start as the launcher runs it: the intro's gates against the stand-in server, then the main
 * screen and the channel it plays, which the FM button turns to the radio; a refused permission and
 * a mandatory update stop it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BandiApplication.class)
public class BandiIntroTest {

    private Application app;

    @Before
    public void setUp() {
        // Set in each test before anything is launched, so every screen and service built during
        // the test reads the same server property.
        System.setProperty(NetworkUrl.SERVER_PROPERTY, BandiServer.start());
        app = RuntimeEnvironment.getApplication();
        // Registers Picasso's content provider under the package name plus Picasso's suffix, so
        // Picasso can be used by the screens launched below.
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
    }

    @After
    public void tearDown() {
        // The update flag lives on the server object returned by BandiServer.get, so it is turned
        // off here even when the test that set it fails.
        BandiServer.get().setMandatoryUpdate(false);
        MainLaunch.end();
    }

    private BandiIntro launch() {
        // Uses the launch intent the package manager reports for this package, so the intro starts
        // with the intent the launcher would send.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return MainLaunch.launch(BandiIntro.class, launcher);
    }

    /**
     * Depth-first search of a view tree for the first TextView whose text equals the given string
     * exactly; returns null when none matches. The tests use it to find labels and buttons by
     * their text.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void launchOpensTheMainScreenWithTheServersChannels() throws Exception {
        // The permissions are granted before launch, so the intro does not have to ask for them as
        // it does in the refusal test below.
        shadowOf(app).grantPermissions(MainLaunch.PERMISSIONS);
        BandiIntro intro = launch();

        // The intent of the next screen comes back here, or null when none starts within the
        // limit. The 30 second limit leaves room for the intro's server requests.
        Intent next = runUntilStarted(intro, 30000);

        assertNotNull("the intro opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
        // Robolectric records started activities without creating them, so the main screen is
        // launched by hand from the recorded intent.
        MainActivity main = MainLaunch.launch(MainActivity.class, next);
        runUntilStarted(main, 2000);
        assertNotNull(findText(main.getWindow().getDecorView(), "FM 라디오"));
    }

    /** On a square screen the swipe's last circle passes both sides at once. */
    @Test
    @Config(qualifiers = "w400dp-h400dp")
    public void onASquareScreenTheIntroOpensTheMainScreen() throws Exception {
        shadowOf(app).grantPermissions(MainLaunch.PERMISSIONS);

        Intent next = runUntilStarted(launch(), 30000);

        assertNotNull("the intro opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theChannelStartedAtLaunchKeepsPlaying() throws Exception {
        ServiceRig rig = new ServiceRig(true);
        MainLaunch.startFromLauncher();

        rig.runUntil(PlaybackState.PLAY);
        PlaybackState state = rig.current().getPlaybackState().state;
        // The state is read into a local and the rig released before asserting, so a failed
        // assertion does not leave the rig running.
        rig.release();
        assertEquals(PlaybackState.PLAY, state);
    }

    @Test
    public void selectingThePlayingChannelAgainPausesIt() throws Exception {
        ServiceRig rig = new ServiceRig(true);
        MainActivity main = MainLaunch.startFromLauncher();
        rig.runUntil(PlaybackState.PLAY);

        // The view model is read from MainActivity's private field by reflection. Selecting the
        // index that is already current is the action under test.
        BroadcastViewModel channels = ReflectionHelpers.getField(main, "broadcastViewModel");
        channels.changeCurrentIndex(channels.currentIndex.get());
        rig.runUntil(PlaybackState.STOP);
        PlaybackState state = rig.current().getPlaybackState().state;
        rig.release();
        assertEquals(PlaybackState.STOP, state);
        // Besides the player reaching STOP, the mini player's view model ends up marked paused.
        assertTrue(((MiniPlayerViewModel) ReflectionHelpers.getField(main, "miniPlayerViewModel")).paused);
    }

    /** The FM button shows only with a licensed tuner, which the stand-in refuses; it calls toggleFm. */
    @Test
    public void theFmButtonWhileTheChannelPlaysHandsThePlayerTheRadioAtTheStoredFrequency() throws Exception {
        ServiceRig rig = new ServiceRig(true);
        MainActivity main = MainLaunch.startFromLauncher();
        rig.runUntil(PlaybackState.PLAY);
        // Empties the queue of services started so far, so the search below only sees intents sent
        // after toggleFm.
        while (shadowOf(app).getNextStartedService() != null) { }

        ((MainViewModel) ReflectionHelpers.getField(main, "mainViewModel")).toggleFm();
        // A one-element array lets the lambda record the intent, since a captured local must be
        // effectively final.
        Intent[] play = {null};
        MainLaunch.run(main, 2000, () -> {
            // Each pass reads every service intent started since the last pass and keeps the last
            // one whose data URI has the host hybrid-radio. The check returns true once such an
            // intent has been seen.
            for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
                if (i.getData() != null && "hybrid-radio".equals(i.getData().getHost())) play[0] = i;
            }
            return play[0] != null;
        });
        rig.release();

        assertNotNull("the radio was not handed to the player", play[0]);
        // The radio intent carries the frequency as its source query parameter, which must equal
        // the value stored in AppSettings.radioFrequency.
        assertEquals(AppSettings.radioFrequency.get(), play[0].getData().getQueryParameter("source"));
    }

    @Test
    public void aRefusedPermissionFinishesTheIntro() throws Exception {
        BandiIntro intro = launch();
        // With no permissions granted, the intro shows its permission dialog. The short run gives
        // the dialog time to appear before it is fetched as the latest dialog.
        runUntilStarted(intro, 500);
        Dialog ask = ShadowDialog.getLatestDialog();
        // Clicking the view that shows the permission message leads to a permission request, which
        // Robolectric records instead of answering.
        findText(ask.getWindow().getDecorView(), app.getString(R.string.permission_msg)).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(intro).getLastRequestedPermission();

        // Every requested permission is answered as denied, through the activity's own result
        // callback with the recorded request code.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        intro.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        runUntilStarted(intro, 500);

        assertTrue(intro.isFinishing());
        assertEquals(app.getString(R.string.error_app_init), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMandatoryUpdateKeepsTheAppFromStarting() throws Exception {
        BandiServer.get().setMandatoryUpdate(true);
        shadowOf(app).grantPermissions(MainLaunch.PERMISSIONS);
        BandiIntro intro = launch();

        // Here a null intent is the expected result; the five second limit bounds how long the
        // intro gets to start a screen.
        Intent next = runUntilStarted(intro, 5000);

        assertNull(next);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertNotNull(findText(update.getWindow().getDecorView(), "업데이트 알림"));
        // The dialog and its cancel button are found by their text. Clicking cancel finishes the
        // intro without starting any other activity.
        findText(update.getWindow().getDecorView(), "취소").performClick();
        assertTrue(intro.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
