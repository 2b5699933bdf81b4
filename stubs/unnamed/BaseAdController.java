// Stand-in for the Facebook ads SDK's ad controller base (the SDK is not served): loads and shows one ad.
package unnamed;

import android.content.Context;

import java.util.EnumSet;
import java.util.Map;

public abstract class BaseAdController {
    public abstract void loadAd(Context context, AdListener listener, Map<String, Object> params, AdConfig adConfig, EnumSet<com.facebook.ads.NativeMediaType> assetTypes);

    public abstract boolean showAd();

    public abstract void destroy();
}
