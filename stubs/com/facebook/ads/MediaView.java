// Stand-in for the Facebook ads SDK's media view (the SDK is not served): a plain coloured area with
// the ad's title.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class MediaView extends TextView {
    public MediaView(Context context) {
        this(context, null);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    public void setNativeAd(NativeAd nativeAd) {
        setBackgroundColor(0xFF78909C);
        setText(nativeAd.getAdTitle());
    }
}
