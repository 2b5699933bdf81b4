// Stand-in for the Facebook ads SDK's ad event listener (the SDK is not served).
package unnamed;

import android.view.View;

public interface AdEventListener {
    void onAdLoaded(AdInstance adInstance);

    void onAdShown(AdInstance adInstance, View view);

    void onAdError(AdInstance adInstance, com.facebook.ads.AdError adError);

    void onAdClicked(AdInstance adInstance);

    void onAdClosed(AdInstance adInstance);

    void onLoggingImpression(AdInstance adInstance);
}
