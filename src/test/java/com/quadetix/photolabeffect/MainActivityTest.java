/*
 * Exercises MainActivity online and offline. launch can remove the active network, then builds the
 * activity through setup and idles the looper. The private interstitialAd field is read by
 * reflection, so renaming it breaks these tests. Cases cover the home screen, loading and showing
 * the interstitial, and storage permission requests with code 102 and their rationale dialog. They
 * also cover the menu items and the double back press that exits while offline.
 */
package com.quadetix.photolabeffect;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import unnamed.AppConfig;
import unnamed.InterstitialAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Only going offline changes anything: online relies on Robolectric's default active network,
     * which is reset for each test, so setOnline(true) does nothing.
     */
    private static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!online) {
            shadowOf(cm).setActiveNetworkInfo(null);
        }
    }

    private static MainActivity launch(boolean online) {
        setOnline(online);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static InterstitialAd interstitial(MainActivity activity) throws Exception {
        // getDeclaredField finds only fields declared in MainActivity itself, not inherited ones;
        // setAccessible lifts the private access check.
        Field field = MainActivity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(activity);
    }

    @Test
    public void homeScreenShowsItsTitleFontAndBannerAndLoadsTheInterstitialOnline() throws Exception {
        MainActivity activity = launch(true);
        TextView title = (TextView) activity.findViewById(R.id.txt_home);
        // Any typeface other than the default proves the custom title font was applied.
        assertNotEquals(Typeface.DEFAULT, title.getTypeface());
        AdView adView = (AdView) activity.findViewById(R.id.adView);
        assertEquals(1, adView.getChildCount());
        assertTrue(interstitial(activity).isLoaded());
    }

    @Test
    public void offlineTheInterstitialIsNotLoadedAndNotShown() throws Exception {
        MainActivity activity = launch(false);
        // Offline, launch leaves the interstitial unloaded.
        assertFalse(interstitial(activity).isLoaded());
        // Loaded but offline: showAd keeps it for later.
        interstitial(activity).loadAd(new unnamed.AdRequest.Builder().build());
        shadowOf(Looper.getMainLooper()).idle();
        activity.showAd();
        // Still loaded after showAd, because offline the ad is kept, not shown.
        assertTrue(interstitial(activity).isLoaded());
    }

    @Test
    public void showAdOnlineShowsTheLoadedInterstitialAndLoadsAnother() throws Exception {
        MainActivity activity = launch(true);
        activity.showAd();
        // showAd uses up the loaded ad at once; the replacement load completes only after the
        // looper idles.
        assertFalse(interstitial(activity).isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(interstitial(activity).isLoaded());
    }

    @Test
    public void galleryAsksForStoragePermissionWithRequestCode102() {
        MainActivity activity = launch(true);
        activity.findViewById(R.id.txtGallery).performClick();
        // getLastRequestedPermission returns the most recent request, which must carry code 102
        // and the write-storage permission.
        assertEquals(102, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void storageShowsTheRationaleFirstWhereOneIsDue() {
        MainActivity activity = launch(true);
        // Forcing the rationale flag makes requestPermission show its dialog instead of asking at
        // once.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        activity.findViewById(R.id.txtStorage).performClick();
        // No request is made until the user presses OK in the rationale dialog.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.string_permission_write), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the OK button's click handler run, and that handler makes the request with
        // code 102.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(102, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void menuSharesTheAppAndOpensPagesOnline() {
        MainActivity activity = launch(true);
        // A RoboMenuItem carries only the id, which is all onOptionsItemSelected needs to pick an
        // action.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.Social_share)));

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_morapps));
        assertEquals(AppConfig.developerUrl, shadowOf(activity).getNextStartedActivity().getDataString());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_rate));
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_privacy));
        assertEquals(SplashWebActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuToastsOffline() {
        MainActivity activity = launch(false);
        for (int id : new int[]{R.id.action_morapps, R.id.action_rate, R.id.action_privacy}) {
            // The toast record is reset for each id, so the latest toast belongs to this item.
            ShadowToast.reset();
            activity.onOptionsItemSelected(new RoboMenuItem(id));
            assertEquals("No Internet Available", ShadowToast.getTextOfLatestToast());
            // No started activity means the offline item only toasted.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void backOfflineWarnsOnceAndClosesOnTheSecondPressWithinTwoSeconds() {
        MainActivity activity = launch(false);
        activity.onBackPressed();
        // The first press only warns; the warning text is found by searching the whole decor view
        // tree.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertNotNull(findText(activity.getWindow().getDecorView(), "Press Again To Exit"));
        // The looper clock is not advanced between presses, so this second press falls within the
        // two-second window and closes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Searches depth-first and returns the first match, or null. contentEquals compares
     * characters, so a styled CharSequence matches a plain String.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
