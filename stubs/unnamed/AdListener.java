// Stand-in for the ad SDKs' listener (the ads SDKs are not served): the app overrides what it needs.
package unnamed;

import com.facebook.ads.AdError;

/**
 * Told of an interstitial's life: the Google-style calls without arguments come from
 * InterstitialAd, the ones that take the controller from the Facebook interstitial controller.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLoaded(BaseAdController controller) {
    }

    public void onAdError(BaseAdController controller, AdError error) {
    }

    public void onAdClicked(BaseAdController controller, String url, boolean handled) {
    }

    public void onAdClosed(BaseAdController controller) {
    }
}
