// Stand-in for the Facebook ads SDK's ad listener (the SDK is not served).
package com.facebook.ads;

public interface AdListener {
    /** The ad has loaded. */
    void onAdLoaded(Ad ad);

    /** The ad could not load. */
    void onError(Ad ad, AdError error);

    /** The ad was clicked. */
    void onAdClicked(Ad ad);

    /** The ad's impression was logged. */
    void onLoggingImpression(Ad ad);
}
