// Stand-in for the Facebook ads SDK's view tags (the SDK is not served): marks the SDK's own views.
package unnamed;

import android.view.View;

public enum ViewTag {
    INTERNAL_AD_CHOICES_ICON;

    public static void apply(View view, ViewTag tag) {
        view.setTag(tag);
    }
}
