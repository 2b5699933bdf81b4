/*
 * Robolectric tests of SplashWebActivity: it loads AppConfig.websiteUrl in its WebView behind a
 * ProgressDialog that closes when the page finishes, its WebView client keeps web links in the
 * page and sends other schemes out through ACTION_VIEW, and back closes the screen. A second test
 * makes launches fail when nothing can resolve them, and checks that a link no app can open shows
 * a toast while the page stays open.
 */
package com.quadetix.photolabeffect;

import android.app.ProgressDialog;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashWebActivityTest {

    @Test
    public void loadsTheWebsiteBehindAProgressDialogAndSendsOtherLinksOut() {
        SplashWebActivity activity = Robolectric.buildActivity(SplashWebActivity.class).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.webView);
        // The shadow WebView records the URL it was asked to load instead of fetching it.
        assertEquals(AppConfig.websiteUrl, shadowOf(webView).getLastLoadedUrl());
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // onPageFinished is called by hand because the shadow WebView never loads a page, so it
        // never fires the callback itself.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, AppConfig.websiteUrl);
        assertFalse(dialog.isShowing());

        // false means the WebView keeps handling https links; true on the next line means the
        // client took mailto over and started an ACTION_VIEW intent for it.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.org/"));
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:team@example.org"));
        Intent out = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("mailto:team@example.org", out.getDataString());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLinkThatNoAppOpensKeepsThePageOpen() {
        SplashWebActivity activity = Robolectric.buildActivity(SplashWebActivity.class).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.webView);
        // checkActivities(true) makes startActivity throw ActivityNotFoundException for any intent
        // that nothing resolves, which is what "intent:nothing" meets here.
        shadowOf(activity.getApplication()).checkActivities(true);
        // The client still reports the link as handled and shows the toast instead, so the WebView
        // does not try to load it and the activity stays open.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "intent:nothing"));
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
