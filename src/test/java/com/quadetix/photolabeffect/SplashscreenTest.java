/*
 * Checks that Splashscreen fills its progress bar to 20, 40, 60, 80 and 100, then starts
 * MainActivity and finishes. The test runs the main looper one task at a time and sleeps while it
 * is idle, so updates posted from another thread are seen one by one. It stops once the next
 * activity has started.
 */
package com.quadetix.photolabeffect;

import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenTest {

    @Test
    public void fillsItsBarInFiveStepsThenOpensTheHomeScreenAndCloses() throws Exception {
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
        ProgressBar bar = splash.findViewById(R.id.progressBar);
        List<Integer> steps = new ArrayList<>();
        Intent next = null;
        // An update may already have run during setup, so a nonzero starting value is recorded
        // first.
        if (bar.getProgress() > 0) {
            steps.add(bar.getProgress());
        }
        // One posted update at a time, so that each step is seen.
        for (int i = 0; i < 1000 && next == null; i++) {
            // An idle looper means the worker has not posted its next update yet, so the test
            // waits in real time; with at most 1000 passes of 10 ms the wait is capped at about
            // ten seconds.
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(10);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
                // Only changes are recorded, so tasks that leave the bar as it was add no repeated
                // steps.
                if (steps.isEmpty() || steps.get(steps.size() - 1) != bar.getProgress()) {
                    steps.add(bar.getProgress());
                }
            }
            next = shadowOf(splash).getNextStartedActivity();
        }
        // The worker closes the splash just after it starts the next screen.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            Thread.sleep(10);
        }
        // The exact list shows five equal steps of 20 and no value skipped or repeated.
        assertEquals("[20, 40, 60, 80, 100]", steps.toString());
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
