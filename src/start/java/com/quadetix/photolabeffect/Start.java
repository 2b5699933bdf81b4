/*
 * Runs the app's launcher activity in Robolectric and waits for it to start another activity. It
 * then builds that activity, prints every visible non-empty text in its view tree and writes a PNG
 * of its decor view under target. The next screen is read from the intent the launcher actually
 * started, so the test follows whatever the splash screen chooses without naming an app class. If
 * nothing is started within about ten seconds, it prints a line and returns.
 */
package com.quadetix.photolabeffect;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches the app as Android would, in Robolectric, and shows the screen that the
 * splash screen hands over to. It asserts nothing. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher class comes from the manifest through the launch intent, not from a
        // hard-coded name.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, resume and visible, as a real launch
        // would.
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Launched " + launcher.getName());

        // The splash screen hands over from a worker thread: run the main looper until it has.
        Intent next = null;
        // At most 100 rounds of 100 ms, about ten seconds. Each round sleeps so the worker can
        // post, runs the main looper's pending tasks, then checks for a started activity.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        if (next == null) {
            System.out.println("The splash screen handed over to no screen.");
            return;
        }
        // The worker closes the splash just after it starts the next screen.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            Thread.sleep(10);
        }
        System.out.println(launcher.getSimpleName() + (splash.isFinishing() ? " closed itself" : " is still open"));

        Class<? extends Activity> shownClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // The next screen is built with the very intent the splash sent, so its data and extras
        // are kept.
        Activity shown = Robolectric.buildActivity(shownClass, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Shown: " + shownClass.getName());
        View root = shown.getWindow().getDecorView();
        printTexts(root);

        // The bitmap takes the laid-out decor view's size; the qualifiers give a 360x640 dp screen
        // at xhdpi (2x), which is 720x1280 pixels.
        Bitmap screenshot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screenshot));
        // The name comes from the shown class: a class named X gives target/start-X.png.
        File png = new File("target", "start-" + shownClass.getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first in child order. A view that is not VISIBLE is skipped with its
     * whole subtree, so text inside a GONE or INVISIBLE parent is not printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
