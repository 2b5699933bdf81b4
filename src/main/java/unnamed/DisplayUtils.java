/*
 * Converts dp to pixels and caches the screen size the first time the width is requested, reading
 * it from the Activity's default display.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtils {

    /**
     * Zero means not yet measured; initScreenSize fills both fields together.
     */
    private static int screenWidth = 0;
    private static int screenHeight = 0;

    public static int getScreenWidth(Context c) {
        if (c == null) {
            // A null context gives -1 instead of a width.
            return -1;
        }

        // The size is measured only once, so later calls return the cached width whatever context
        // they pass.
        if (screenWidth == 0) {
            initScreenSize(c);
        }

        return screenWidth;
    }

    public static int dpToPx(Context ctx, float dip) {
        if (ctx == null) {
            return 0;
        }
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 2 dp at density
        // 2.75 is 5.5, which becomes 6.
        return (int) (dip * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static void initScreenSize(Context c) {
        DisplayMetrics dm = new DisplayMetrics();
        // The context must be an Activity, since the cast throws for any other Context.
        Activity activity = (Activity) c;
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }
}
