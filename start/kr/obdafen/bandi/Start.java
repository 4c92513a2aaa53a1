package kr.obdafen.bandi;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import common.NetworkUrl;
import standin.BandiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README, "Start"): runs the app with Robolectric as its host. It starts the stand-in
 * server and points the app at it, grants the manifest's permissions, starts its content providers,
 * launches the launcher activity and follows each activity it starts, running the main looper, until MainActivity shows.
 * It prints each activity and the texts on its screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BandiApplication.class)
public class Start {
    static {
        // A static block sets the server's address before the test method runs.
        System.setProperty(NetworkUrl.SERVER_PROPERTY, BandiServer.start());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS | PackageManager.GET_PROVIDERS);
        // Every requested permission is granted, so the screens find them held.
        shadowOf(app).grantPermissions(info.requestedPermissions);
        // The host starts the manifest's content providers, as Android does before the app runs.
        for (ProviderInfo provider : info.providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        System.out.println("server: " + System.getProperty(NetworkUrl.SERVER_PROPERTY));
        System.out.println("application: " + app.getClass().getName());

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // At most five screens are followed; a null intent or a sixth step ends in the
        // AssertionError below.
        for (int step = 0; step < 5 && intent != null; step++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Intent next = null;
            // The main screen gets three seconds to load before its texts are printed.
            int frames = type.getName().endsWith(".MainActivity") ? 150 : 1500;
            for (int i = 0; i < frames && next == null && !controller.get().isFinishing(); i++) {
                // The real sleep lets other threads run in wall-clock time, while idleFor moves
                // the main looper's clock by the same 20 ms.
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                drawFrame(controller.get().getWindow().getDecorView());
                // Takes the first started intent off the queue; the loop stops on it.
                next = shadowOf(app).getNextStartedActivity();
            }
            // Catches an activity started during setup(), when the screen finished before any
            // frame ran.
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            Activity activity = controller.get();
            System.out.println("activity: " + type.getName() + (activity.isFinishing() ? " (finished)" : " (showing)"));
            printTexts(activity.getWindow().getDecorView(), "  ");
            // Returns only after MainActivity's texts are printed.
            if (activity.getClass().getName().endsWith(".MainActivity")) {
                return;
            }
            intent = next;
        }
        throw new AssertionError("MainActivity did not show");
    }

    /**
     * Draws the window as a screen would, at the clock's time, so views that animate in onDraw or
     * by view animations move on.
     */
    private static void drawFrame(View root) {
        // createBitmap throws for a zero width or height, so an unmeasured window is not drawn.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            // mAttachInfo is null until the view is attached; the drawing time set here to the
            // clock's uptime is the time animations in this draw see.
            Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
            if (attachInfo != null) {
                ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            }
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    private static void printTexts(View view, String indent) {
        // A view that is not visible is skipped with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children print at the same indent, so the output is a flat list.
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
