/*
 * Tests AdView through a Recorder listener that logs callback names in order and keeps the last
 * AdError. load attaches the recorder, calls loadAd and idles the main looper, so callbacks posted
 * by the load have run when it returns. The cases cover a good load and reload, a load with no
 * active network, and sizes the constructor refuses.
 */
package com.facebook.ads;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

/** AdView, the banner view. */
@RunWith(RobolectricTestRunner.class)
public class BannerViewTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * The event order is part of what is checked, so each callback appends a fixed name.
     */
    private static class Recorder implements AdListener {
        final List<String> events = new ArrayList<>();
        AdError error;

        public void onAdLoaded(Ad ad) {
            events.add("loaded");
        }

        public void onError(Ad ad, AdError error) {
            this.error = error;
            events.add("error");
        }

        public void onAdClicked(Ad ad) {
            events.add("clicked");
        }

        public void onLoggingImpression(Ad ad) {
            events.add("impression");
        }
    }

    private Recorder load(AdView banner) {
        Recorder recorder = new Recorder();
        banner.setAdListener(recorder);
        banner.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        return recorder;
    }

    @Test
    public void loadShowsTheDeliveredViewAtTheBannerSizeAndTellsTheListener() {
        AdView banner = new AdView(context, "banner-home", AdSize.BANNER_HEIGHT_50);
        Recorder recorder = load(banner);
        // loaded must come before impression; the click that follows is then expected at index 2.
        assertEquals(Arrays.asList("loaded", "impression"), recorder.events);
        assertEquals(1, banner.getChildCount());
        View shown = banner.getChildAt(0);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, shown.getLayoutParams().width);
        // BANNER_HEIGHT_50 means 50 dp, so the expected height is 50 times the density, rounded:
        // 50 at density 1.0, 100 at 2.0.
        assertEquals(Math.round(50 * context.getResources().getDisplayMetrics().density),
                shown.getLayoutParams().height);
        shown.performClick();
        assertEquals("clicked", recorder.events.get(2));

        // A reload replaces the shown ad instead of stacking a second one.
        banner.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void aFailedLoadIsReportedToTheListenerAndShowsNothing() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes ConnectivityManager report the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        AdView banner = new AdView(context, "banner-home", AdSize.BANNER_HEIGHT_50);
        Recorder recorder = load(banner);
        // Only the error callback fires; no loaded or impression follows it.
        assertEquals(Arrays.asList("error"), recorder.events);
        assertNotNull(recorder.error);
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void aNullOrInterstitialSizeIsRefused() {
        // The size is checked in the constructor, so a null or interstitial size fails before any
        // load.
        assertThrows(IllegalArgumentException.class, () -> new AdView(context, "banner-home", null));
        assertThrows(IllegalArgumentException.class, () -> new AdView(context, "banner-home", AdSize.INTERSTITIAL));
    }
}
