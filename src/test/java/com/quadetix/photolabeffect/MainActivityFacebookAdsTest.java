/*
 * Launches MainActivity with Robolectric's default network, which is online. It checks that the
 * Facebook banner sits in its card and that the exit dialog shows a filled native ad. pressBack
 * calls onBackPressed, idles the looper and fetches the newest AlertDialog, so each call sees the
 * dialog that press opened.
 */
package com.quadetix.photolabeffect;

import android.app.AlertDialog;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.WebBannerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Facebook ads on the home screen: the banner and the exit dialog's native ad (online). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityFacebookAdsTest {

    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the tasks posted during setup, so ad loads have finished before any check.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static AlertDialog pressBack(MainActivity activity) {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void assertFilled(ViewGroup ad, int id) {
        // TextUtils.isEmpty treats null and an empty text alike, so either one fails the check.
        assertFalse(TextUtils.isEmpty(((TextView) ad.findViewById(id)).getText()));
    }

    @Test
    public void homeScreenShowsTheFacebookBannerInItsCard() {
        MainActivity activity = launch();
        ViewGroup card = (ViewGroup) activity.findViewById(R.id.Fbbannercardview);
        assertEquals(1, card.getChildCount());
        AdView banner = (AdView) card.getChildAt(0);
        assertEquals(1, banner.getChildCount());
        // The loaded banner's only child is a WebBannerView.
        assertTrue(banner.getChildAt(0) instanceof WebBannerView);
    }

    @Test
    public void backOnlineOpensTheExitDialogWithTheNativeAdNoKeepsTheAppYesCloses() {
        MainActivity activity = launch();
        AlertDialog dialog = pressBack(activity);
        assertTrue(dialog.isShowing());
        ViewGroup container = (ViewGroup) dialog.findViewById(R.id.native_ad_container);
        assertEquals(1, container.getChildCount());
        assertFilled(container, R.id.native_ad_title);
        assertFilled(container, R.id.native_ad_body);
        assertFilled(container, R.id.native_ad_call_to_action);
        // A GONE progress view shows that the native ad has replaced the loading indicator.
        assertEquals(View.GONE, dialog.findViewById(R.id.adProgress).getVisibility());

        dialog.findViewById(R.id.btn_noo).performClick();
        assertFalse(dialog.isShowing());
        // btn_noo only dismisses the dialog; the activity stays open.
        assertFalse(activity.isFinishing());

        // A second back press opens a fresh dialog, whose btn_yess finishes the activity.
        pressBack(activity).findViewById(R.id.btn_yess).performClick();
        assertTrue(activity.isFinishing());
    }
}
