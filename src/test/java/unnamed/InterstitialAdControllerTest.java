/*
 * Robolectric tests of InterstitialAdController.loadAd and showAd with a params map that holds a
 * placement id, a request time and a JSON data object. A listener counts loads and records errors.
 * Loading reports its result only once the main looper runs, so each test idles the looper before
 * checking. The tests cover a load reported for each of five data shapes, NO_FILL for empty
 * content, and showAd failing before the load completes and afterwards starting
 * AudienceNetworkActivity with extras that lead back to the right adapter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeMediaType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdControllerTest {
    /**
     * JUnit builds a new test instance for each test, so loaded and errors start at zero and empty
     * every time.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private int loaded;
    private final List<AdError> errors = new ArrayList<AdError>();
    private final AdListener listener = new AdListener() {
        @Override
        public void onAdLoaded(BaseAdController controller) {
            loaded++;
        }

        @Override
        public void onAdError(BaseAdController controller, AdError error) {
            errors.add(error);
        }
    };

    /**
     * Wraps the data in the params map under the keys "placementId", "requestTime" and "data",
     * then starts a load with a default AdConfig and NativeMediaType.ALL.
     */
    private InterstitialAdController load(String data) throws Exception {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("placementId", "placement");
        params.put("requestTime", 1234L);
        // org.json parses leniently, so the single quotes and unquoted keys in the test strings
        // are accepted.
        params.put("data", new JSONObject(data));
        InterstitialAdController controller = new InterstitialAdController();
        controller.loadAd(app, listener, params, new AdConfig(), NativeMediaType.ALL);
        return controller;
    }

    @Test
    public void loadAdReportsLoadedForEachKindOfData() throws Exception {
        // Five data shapes: HTML markup with params, a video object, a carousel with a cover
        // image, a video URL with an image, and an image URL alone.
        String[] data = {
                "{markup: '<p>ad</p>', params: {orientation: '2'}}",
                "{video: {}}",
                "{carousel: [{image_url: 'a'}, {image_url: 'b'}], cover_image_url: 'c'}",
                "{video_url: 'v', image_url: 'i'}",
                "{image_url: 'i'}"};
        for (String d : data) {
            // The counter is reset before each shape, so every shape must report exactly one load
            // of its own.
            loaded = 0;
            load(d);
            shadowOf(Looper.getMainLooper()).idle();
            // The data string is the failure message, so a failed case names the shape.
            assertEquals(d, 1, loaded);
        }
        assertEquals(0, errors.size());
    }

    @Test
    public void loadAdReportsNoFillForEmptyItemsOrEmptyMarkup() throws Exception {
        load("{carousel: []}");
        load("{markup: ''}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, loaded);
        // Both loads report NO_FILL, in the order they were made, and neither reports a load.
        assertEquals(Arrays.asList(AdError.NO_FILL, AdError.NO_FILL), errors);
    }

    @Test
    public void showAdReportsErrorUntilLoadedThenStartsAdActivity() throws Exception {
        InterstitialAdController controller = load("{image_url: 'i', cover_image_url: 'c'}");
        // Before the looper runs, the load has not completed, so showAd returns false and reports
        // INTERNAL_ERROR at once.
        assertFalse(controller.showAd());
        assertEquals(Arrays.asList(AdError.INTERNAL_ERROR), errors);

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.showAd());
        // The ad activity is started through the application context, so it is read from the
        // application's started-activity queue.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AudienceNetworkActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("placement", intent.getStringExtra("placementId"));
        assertEquals(1234L, intent.getLongExtra("requestTime", 0));
        // Data with an image URL and a cover image is shown as an INTERSTITIAL_NATIVE_IMAGE ad.
        assertEquals(AdTypes.AdType.INTERSTITIAL_NATIVE_IMAGE, intent.getSerializableExtra("viewType"));
        // The uniqueId extra is the key that the static getAdapter uses to find the adapter for
        // this ad, here an ImageNativeAdapter.
        assertTrue(InterstitialAdController.getAdapter(intent.getStringExtra("uniqueId")) instanceof ImageNativeAdapter);
    }
}
