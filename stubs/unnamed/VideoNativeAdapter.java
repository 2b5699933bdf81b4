// Stand-in for the Facebook ads SDK's native video ad adapter (the SDK is not served).
package unnamed;

import android.content.Context;

public class VideoNativeAdapter implements AdAdapter {
    public VideoNativeAdapter(Context context, AdConfig adConfig, NativeAdBundle bundle, MediaCacheLoader cacheLoader) {
    }
}
