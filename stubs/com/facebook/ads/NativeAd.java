// Stand-in for the Facebook ads SDK's native ad (the SDK is not served): a load reports a plain
// placeholder ad, and the views registered for it report clicks.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;
import unnamed.ScreenInfo;

public class NativeAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final AdConfig config = new AdConfig();
    private final List<View> registeredViews = new ArrayList<>();
    private AdListener listener;
    private String title;
    private String body;
    private String callToAction;
    private Image icon;
    private String adChoicesText;
    private Image adChoicesIcon;
    private String adChoicesLink;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads on the main looper: the placeholder's contents are set, then the listener told. */
    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                title = "Sample ad";
                body = "A placeholder for a native ad.";
                callToAction = "Learn more";
                icon = new Image(40, 40, 0xFF90A4AE);
                adChoicesText = "AdChoices";
                adChoicesIcon = new Image(16, 16, 0xFF1E88E5);
                adChoicesLink = "https://example.com/adchoices";
                if (listener != null) {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    /**
     * Only clicks are wired; this stub never calls onLoggingImpression, which the SDK reports when
     * the ad shows.
     */
    public void registerViewForInteraction(View adView, List<View> clickableViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClicked(NativeAd.this);
                    }
                }
            });
            registeredViews.add(view);
        }
    }

    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews.clear();
    }

    public String getAdTitle() {
        return title;
    }

    public String getAdBody() {
        return body;
    }

    public String getAdCallToAction() {
        return callToAction;
    }

    public Image getAdIcon() {
        return icon;
    }

    /** Whether the ad asks to hide its AdChoices badge unless the config allows it; never here. */
    public boolean hidesAdChoices() {
        return false;
    }

    public AdConfig getAdConfig() {
        return config;
    }

    public String getAdChoicesText() {
        return adChoicesText;
    }

    public Image getAdChoicesIcon() {
        return adChoicesIcon;
    }

    public String getAdChoicesLinkUrl() {
        return adChoicesLink;
    }

    public String getPlacementId() {
        return placementId;
    }

    /** Nothing is downloaded: the view shows the image's plain colour at its size. */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
        Bitmap bitmap = Bitmap.createBitmap(Math.round(image.getWidth() * ScreenInfo.density),
                Math.round(image.getHeight() * ScreenInfo.density), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(image.color);
        imageView.setImageBitmap(bitmap);
    }

    /** An image of the ad, its size in dp. */
    public static class Image {
        private final int width;
        private final int height;
        private final int color;

        Image(int width, int height, int color) {
            this.width = width;
            this.height = height;
            this.color = color;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
