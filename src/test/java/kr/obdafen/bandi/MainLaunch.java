package kr.obdafen.bandi;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import common.NetworkUrl;
import kr.obdafen.bandi.main.MainActivity;
import standin.BandiServer;

import org.robolectric.shadows.ShadowApplication;

import static org.robolectric.Shadows.shadowOf;

/**
 * Opens the main screen as the intro leaves it (the app's component built, the stand-in server
 * set), and runs the looper with frames drawn, for tests under BandiApplication.
 */
public final class MainLaunch {
    /** The runtime permissions that the intro asks for, as a user grants them. */
    public static final String[] PERMISSIONS = {
            "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_VIDEO", "android.permission.POST_NOTIFICATIONS",
            "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION"};

    /** The activities that the test launched, which end destroys. */
    private static final List<ActivityController<?>> launched = new ArrayList<>();

    private MainLaunch() {
    }

    /** Builds the activity and brings it to the front, as the system does with the intent. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so it comes back
        // resumed with a window. The controller is kept so that end can destroy it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        return controller.get();
    }

    /**
     * Destroys what the test launched, so that no screen of it follows the process-wide settings
     * into the next test.
     */
    public static void end() {
        // Closing a controller runs the rest of the lifecycle down to destroy. The list is then
        // cleared, so a later end closes none of these again.
        for (ActivityController<?> controller : launched) {
            controller.close();
        }
        launched.clear();
    }

    /** Points the app at the stand-in server and starts Picasso's provider, as the manifest does. */
    private static Application prepare() {
        // The server's address goes into the property before anything is built from the
        // application.
        System.setProperty(NetworkUrl.SERVER_PROPERTY, BandiServer.start());
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric starts no content provider on its own. Picasso's is created here under the
        // package name plus ".com.squareup.picasso".
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
        return app;
    }

    /**
     * Opens the main screen without the intro. internalInitDagger gets an empty callback, and the
     * looper runs 500 ms with nothing to wait for.
     */
    public static MainActivity start() throws InterruptedException {
        Application app = prepare();
        ((BandiApplication) app).internalInitDagger(() -> { });
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        run(main, 500, () -> false);
        return main;
    }

    /** Starts the app from its launcher as a user does, and returns the main screen the intro opens. */
    public static MainActivity startFromLauncher() throws InterruptedException {
        Application app = prepare();
        // Granted before the intro is launched, so it finds them already given.
        shadowOf(app).grantPermissions(PERMISSIONS);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The intro gets up to 30 s of looper time. next is the intent it started, or null if it
        // only finished.
        Intent next = runUntilStarted(launch(BandiIntro.class, launcher), 30000);
        MainActivity main = launch(MainActivity.class, next);
        runUntilStarted(main, 1000);
        return main;
    }

    /** Runs the looper and draws the window, as a screen would, until the condition holds. */
    public static void run(Activity activity, long millis, BooleanSupplier done) throws InterruptedException {
        // Each pass sleeps 5 ms of real time and advances the looper 20 ms, so millis counts
        // looper time: 500 gives 25 passes. The condition is checked before each pass, so one that
        // already holds runs none.
        for (long t = 0; t < millis && !done.getAsBoolean(); t += 20) {
            // The real sleep lets work on other threads, such as replies from the server, arrive
            // between looper steps.
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            View root = activity.getWindow().getDecorView();
            // A window not yet laid out has width 0. createBitmap rejects a zero size, so drawing
            // waits until the window has one.
            if (root.getWidth() > 0) {
                // Sets the drawing time for this frame to the current uptime, which idleFor has
                // moved forward.
                ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    /**
     * Runs as run does until the activity finishes or starts another, and returns the intent of the
     * activity it started, or null.
     */
    public static Intent runUntilStarted(Activity activity, long millis) throws InterruptedException {
        ShadowApplication app = shadowOf(activity.getApplication());
        Intent[] next = {null};
        // getNextStartedActivity takes the intent off the queue, so the condition keeps the one it
        // sees instead of asking again.
        run(activity, millis, () -> activity.isFinishing() || (next[0] = app.getNextStartedActivity()) != null);
        // When the loop ended on finishing or on time, one last look catches an activity started
        // in the final pass.
        return next[0] != null ? next[0] : app.getNextStartedActivity();
    }

    /** The first binding of the given type in the view tree. */
    public static <T extends ViewDataBinding> T findBinding(View view, Class<T> type) {
        // Searches depth first, the view before its children. Returns null when nothing matches.
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (type.isInstance(binding)) {
            return type.cast(binding);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findBinding(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
