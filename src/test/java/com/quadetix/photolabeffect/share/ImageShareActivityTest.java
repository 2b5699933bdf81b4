/*
 * Robolectric tests of ImageShareActivity, driven by static AppConfig state that setUp seeds (a
 * 10x10 bitmap, the path of an empty Creation_1.jpg, and the rating prompt enabled) and tearDown
 * resets, so no test leaks into another. They cover the four share-to-app buttons when no app can
 * take the share, the preview, the share chooser and the close button. Most of the file tests the
 * rating prompt, which reads "dialog_count" and "isRated" from the preferences file named after
 * the package and appears three seconds after the screen is opened. The tests idle the main looper
 * by hand so the three seconds can be crossed exactly.
 */
package com.quadetix.photolabeffect.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;

import com.quadetix.photolabeffect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class ImageShareActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;
    private File creation;

    @Before
    public void setUp() throws Exception {
        // The activity's rating counters are read back from this same preferences file.
        prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        creation = new File(app.getFilesDir(), "Creation_1.jpg");
        // An empty file is enough: the share only needs a path, and createNewFile leaves a file
        // that already exists untouched.
        creation.createNewFile();
        AppConfig.cachedBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        AppConfig.currentUrl = creation.getAbsolutePath();
        AppConfig.ratingDialogEnabled = true;
    }

    @After
    public void tearDown() {
        AppConfig.cachedBitmap = null;
        AppConfig.currentUrl = null;
        // Restored to true because one test turns the prompt off.
        AppConfig.ratingDialogEnabled = true;
    }

    @Test
    public void appButtonsToastNotInstalledWhenTheAppIsMissing() {
        ImageShareActivity activity = open();
        // With unresolvable launches made to fail, each of the four buttons must show a
        // not-installed toast instead of opening an app.
        shadowOf(app).checkActivities(true);
        int[] buttons = {R.id.btn_share_whatsapp, R.id.btn_share_facebook,
                R.id.btn_share_instagram, R.id.btn_share_hike};
        String[] names = {"WhatsApp", "Facebook", "Instagram", "Hike"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(names[i] + " not installed", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void showsThePictureMoreOpensAChooserWithItAndCloseFinishes() {
        ImageShareActivity activity = open();
        ImageView preview = (ImageView) activity.findViewById(R.id.view);
        // assertSame requires the very bitmap held in AppConfig.cachedBitmap, not a decoded copy.
        assertSame(AppConfig.cachedBitmap, ((BitmapDrawable) preview.getDrawable()).getBitmap());

        activity.findViewById(R.id.btn_share_more).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT, and its EXTRA_STREAM is the file Uri
        // of AppConfig.currentUrl.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(creation), send.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.btnClose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratingPromptShowsAfterThreeSecondsAtCounterOneAndRateUsCountsOn() {
        prefs.edit().putInt("dialog_count", 1).commit();
        // Showing the screen moves the clock on, so the 3 s count from its creation.
        long opened = SystemClock.uptimeMillis();
        open();
        // If opening moved the clock from T to T+d, this idles for 2999-d ms, ending at T+2999:
        // one millisecond short of the prompt.
        idleFor(opened + 2999 - SystemClock.uptimeMillis());
        assertNull(ShadowDialog.getLatestDialog());
        // The last millisecond reaches 3000 ms after creation, and the prompt appears.
        idleFor(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_dialog_rate).performClick();
        assertFalse(dialog.isShowing());
        // Rate Us raises the count from 1 to 2 and stores isRated as true.
        assertEquals(2, prefs.getInt("dialog_count", 0));
        assertTrue(prefs.getBoolean("isRated", false));

        // Rated: the next visit reads 2, shows nothing and counts on.
        open();
        idleFor(3000);
        // Still one shown dialog in total, and the count goes from 2 to 3, so each visit counts on
        // even when nothing is shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(3, prefs.getInt("dialog_count", 0));
    }

    @Test
    public void noThanksAndNotNowResetToUnratedAndNotNowSilencesThePrompt() {
        prefs.edit().putInt("dialog_count", 1).putBoolean("isRated", true).commit();
        open();
        idleFor(3000);
        // Opening the screen alone raised the count from 1 to 2 before any button was pressed.
        assertEquals(2, prefs.getInt("dialog_count", 0));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_nothanks).performClick();
        // No Thanks sets the count back to 1 and clears isRated, but leaves the prompt enabled.
        assertEquals(1, prefs.getInt("dialog_count", 0));
        assertFalse(prefs.getBoolean("isRated", true));
        assertTrue(AppConfig.ratingDialogEnabled);

        prefs.edit().putBoolean("isRated", true).commit();
        open();
        idleFor(3000);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_notnow).performClick();
        // Not Now also resets the count to 1 and clears isRated, and it turns
        // AppConfig.ratingDialogEnabled off.
        assertEquals(1, prefs.getInt("dialog_count", 0));
        assertFalse(prefs.getBoolean("isRated", true));
        assertFalse(AppConfig.ratingDialogEnabled);

        open();
        idleFor(3000);
        // With the prompt turned off, the third visit shows nothing, so only the two earlier
        // dialogs were ever shown.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    private ImageShareActivity open() {
        // Each call builds a new activity, and earlier instances are not destroyed; the counters
        // persist between calls through the preferences file.
        return Robolectric.buildActivity(ImageShareActivity.class).setup().get();
    }

    private static void idleFor(long millis) {
        // Moves the paused main looper's clock on by the given time and runs every task that falls
        // due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
