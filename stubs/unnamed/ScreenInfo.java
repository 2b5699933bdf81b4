// Stand-in for the Facebook ads SDK's screen info (the SDK is not served).
package unnamed;

import android.content.res.Resources;

public class ScreenInfo {
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
}
