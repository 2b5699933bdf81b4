// Stand-in for the Facebook ads SDK's debug settings (the SDK is not served).
package unnamed;

import android.content.Context;

public class DebugSettings {
    /** The app's preference that turns the debug overlay on. */
    private static final String OVERLAY_KEY = "ad_debug_overlay";

    public static boolean isOverlayEnabled(Context context) {
        return AppConfig.getPrefBoolean(context, OVERLAY_KEY);
    }
}
