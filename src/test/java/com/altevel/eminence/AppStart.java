package com.altevel.eminence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts the app as the launcher does and follows it to the screens it opens.
 */
final class AppStart {

    private AppStart() {
    }

    /** Starts the activity that the manifest names as the launcher. */
    static ActivityController<? extends Activity> launcher() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Waits for the splash's own 3 s timer, then runs what it posted to the main thread. */
    private static void waitForSplash(Activity splash) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!splash.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the splash finishes", splash.isFinishing());
    }

    /**
     * Lets a second pass as on a screen: the main thread runs and the window is drawn each frame,
     * which is what moves the drawer and the view animations along.
     */
    static void settle(Activity activity) {
        View window = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(),
                Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
            window.draw(canvas);
        }
    }

    /** The home screen that the splash opens once its timer has run. */
    static ActivityHome homeAfter(Activity splash) throws InterruptedException {
        waitForSplash(splash);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityHome.class.getName(), next.getComponent().getClassName());
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class, next).setup().get();
        settle(home);
        return home;
    }

    /** The app started from its launcher as far as the home screen. */
    static ActivityHome home() throws Exception {
        return homeAfter(launcher().get());
    }

    /** The row of tab views inside a PagerSlidingTabStrip. */
    static ViewGroup tabs(View strip) {
        return (ViewGroup) ((ViewGroup) strip).getChildAt(0);
    }
}
