// Stand-in for the Facebook ads SDK's native image ad adapter (the SDK is not served).
package unnamed;

import android.content.Context;

public class ImageNativeAdapter implements AdAdapter {
    public ImageNativeAdapter(Context context, NativeAdBundle bundle, AdConfig adConfig) {
    }
}
