// Stand-in for the Facebook ads SDK's video ad loader (the SDK is not served): loads nothing and reports the ad loaded.
package unnamed;

import android.content.Context;

import java.util.EnumSet;
import java.util.Map;

public class VideoAdLoader implements AdAdapter, AdInstance {
    public void load(Context context, AdEventListener listener, Map<String, Object> params, AdConfig adConfig, EnumSet<com.facebook.ads.NativeMediaType> assetTypes) {
        listener.onAdLoaded(this);
    }

    public InterstitialAdController.Orientation getOrientation() {
        return InterstitialAdController.Orientation.UNSPECIFIED;
    }

    public void destroy() {
    }
}
