// Stand-in for the Facebook ads SDK's format helper (the SDK is not served).
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public class AdFormatHelper {
    public static AdFormat formatFor(AdDimension dimension) {
        return dimension == AdDimension.RECTANGLE_HEIGHT_250 ? AdFormat.RECTANGLE : AdFormat.BANNER;
    }

    /** Sizes the view to the dimension in dp; -1 becomes match_parent. */
    public static void applySize(DisplayMetrics metrics, View view, AdDimension dimension) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(0, 0);
        }
        params.width = toPixels(metrics, dimension.getWidth());
        params.height = toPixels(metrics, dimension.getHeight());
        view.setLayoutParams(params);
    }

    private static int toPixels(DisplayMetrics metrics, int dp) {
        if (dp == -1) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return Math.round(dp * metrics.density);
    }
}
