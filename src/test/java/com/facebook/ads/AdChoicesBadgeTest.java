/*
 * Checks AdChoicesView against a loaded NativeAd. Built with true, its label starts at zero width;
 * the first tap widens the label through an animation and opens nothing, and a second tap opens
 * the ad's AdChoices link. Built with false, the first tap opens the link. loadedAd idles the main
 * looper so the load's posted work has run before a badge is made.
 */
package com.facebook.ads;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.animation.Transformation;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AdChoicesView, the AdChoices badge. */
@RunWith(RobolectricTestRunner.class)
public class AdChoicesBadgeTest {
    private final Application context = RuntimeEnvironment.getApplication();

    private NativeAd loadedAd() {
        NativeAd ad = new NativeAd(context, "native-exit");
        ad.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        return ad;
    }

    private static void tap(AdChoicesView badge) {
        // Only an ACTION_DOWN at 0,0 is sent, so the badge must act on the down event alone.
        badge.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    private void assertOpened(String link) {
        // getNextStartedActivity removes the intent it returns, so each check sees only the next
        // start after the previous one.
        Intent intent = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getDataString());
    }

    @Test
    public void firstTapExpandsToTheLabelAndATapWhileExpandedOpensTheLink() {
        NativeAd ad = loadedAd();
        AdChoicesView badge = new AdChoicesView(context, ad, true);
        TextView label = (TextView) badge.getChildAt(0);
        assertEquals(ad.getAdChoicesText(), label.getText().toString());
        assertEquals(0, label.getLayoutParams().width);

        tap(badge);
        assertNull(shadowOf(context).getNextStartedActivity());
        Transformation transformation = new Transformation();
        // The animation is stepped by hand to 0 ms and then 300 ms rather than run by the looper;
        // the state applied at 300 ms must already have widened the label.
        badge.getAnimation().getTransformation(0, transformation);
        badge.getAnimation().getTransformation(300, transformation);
        assertTrue(label.getLayoutParams().width > 0);

        tap(badge);
        assertOpened(ad.getAdChoicesLinkUrl());
    }

    @Test
    public void withoutExpandingTheFirstTapOpensTheLink() {
        NativeAd ad = loadedAd();
        tap(new AdChoicesView(context, ad, false));
        assertOpened(ad.getAdChoicesLinkUrl());
    }
}
