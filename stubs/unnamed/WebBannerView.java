// Stand-in for the Facebook ads SDK's web banner (the SDK is not served): a plain coloured bar with
// the word "Ad".
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.widget.TextView;

public class WebBannerView extends TextView {
    private final ViewabilityChecker viewabilityChecker = new ViewabilityChecker();

    public WebBannerView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF607D8B);
    }

    public ViewabilityChecker getViewabilityChecker() {
        return viewabilityChecker;
    }

    /** Tells whether the banner is on screen. */
    public class ViewabilityChecker {
        public boolean isViewable() {
            return isShown() && getGlobalVisibleRect(new Rect());
        }
    }
}
