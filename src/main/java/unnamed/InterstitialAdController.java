/*
 * Loads one interstitial ad from a server response and later launches a full-screen activity to
 * show it. loadAd reads the "data" JSON and takes one of three paths: "markup" gives a web payload
 * that must pass an eligibility check, "video" hands loading to a VideoAdLoader, and anything else
 * is parsed as a native bundle whose media is cached before an adapter is built. Adapters are
 * parked in the static map under this controller's random uniqueId, and showAd puts that id in the
 * intent so it can be looked up with getAdapter. showAd needs the ready flag, which a load path
 * sets, and destroy stops the presenter.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.InterstitialAdActivity;
import com.facebook.ads.NativeMediaType;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.json.JSONObject;

public class InterstitialAdController
        extends BaseAdController {
    // Adapters handed over to the ad activity, keyed by the controller's unique id.
    private static final ConcurrentMap<String, AdAdapter> adapters = new ConcurrentHashMap<>();
    /**
     * Set by loadAd; showAd and getPredefinedOrientation use it only once ready is true, which
     * happens after loadAd has stored it.
     */
    private Context context;
    private long requestTime;
    private AdListener listener;
    /**
     * Set only on the native-bundle path; showAd checks it before adPayload, and on the "video"
     * path neither is set.
     */
    private NativeAdBundle nativeAdBundle;
    private AdPayload adPayload;
    private String placementId;
    private AdPresenter presenter;
    /**
     * Chosen by the branch loadAd takes and sent to the activity as the "viewType" extra.
     */
    private AdTypes.AdType viewType;
    /**
     * Random per instance, so each controller has its own slot in the adapters map and its own
     * intent extra.
     */
    private final String uniqueId = UUID.randomUUID().toString();
    /**
     * Each load path sets this just before calling onAdLoaded, so a listener that calls showAd
     * from that callback finds it true.
     */
    private boolean ready = false;
    private Orientation orientation = Orientation.UNSPECIFIED;

    // Returns an ActivityInfo screen orientation value for the current display rotation.
    private int getPredefinedOrientation() {
        int rotation = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        // Rotation 2 or 3 (180 or 270 degrees) picks reverse landscape, but only rotation 2 picks
        // reverse portrait; e.g. HORIZONTAL at rotation 3 gives reverse landscape, VERTICAL at
        // rotation 3 gives portrait.
        return this.orientation == Orientation.UNSPECIFIED ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                : this.orientation == Orientation.HORIZONTAL
                        ? rotation != Surface.ROTATION_180 && rotation != Surface.ROTATION_270 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        : rotation != Surface.ROTATION_180 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
    }

    /**
     * Returns null when nothing is stored under the id, for example before a native adapter is
     * registered.
     */
    public static AdAdapter getAdapter(String id) {
        return adapters.get(id);
    }

    /**
     * Compares by reference and removes every key that maps to this exact instance;
     * ConcurrentHashMap iterators allow removal while iterating.
     */
    public static void removeAdapter(AdAdapter adapter) {
        for (Map.Entry<String, AdAdapter> entry : adapters.entrySet()) {
            if (entry.getValue() == adapter) {
                adapters.remove(entry.getKey());
            }
        }
    }

    /**
     * A later call with the same id replaces the earlier adapter.
     */
    private static void putAdapter(String id, AdAdapter adapter) {
        adapters.put(id, adapter);
    }

    @Override
    public void destroy() {
        // The presenter is still null if loadAd was never called or returned NO_FILL before
        // creating one.
        if (this.presenter != null) {
            this.presenter.stop();
        }
    }

    @Override
    public void loadAd(final Context context, AdListener adListener, Map<String, Object> params, final AdConfig adConfig, final EnumSet<NativeMediaType> assetTypes) {
        this.context = context;
        this.listener = adListener;
        // The params map must hold these keys; a missing "requestTime" fails when it is unboxed.
        this.placementId = ((String) params.get("placementId"));
        this.requestTime = ((Long) params.get("requestTime")).longValue();
        JSONObject dataJson = (JSONObject) params.get("data");
        // Keys are checked in order, so a response with both "markup" and "video" is treated as a
        // web ad.
        if (dataJson.has("markup")) {
            this.viewType = AdTypes.AdType.INTERSTITIAL_WEB_VIEW;
            this.adPayload = AdPayload.parse(dataJson);
            // An ineligible payload reports NO_FILL without creating a presenter, so ready stays
            // false.
            if (!AdEligibilityChecker.isEligible(context, this.adPayload, adConfig)) {
                this.listener.onAdError(this, AdError.NO_FILL);
            } else {
                this.presenter = new AdPresenter(context, this.uniqueId, this, this.listener);
                this.presenter.start();
                Map<String, String> adParams = this.adPayload.getParams();
                if (adParams.containsKey("orientation")) {
                    // The code is parsed as an int, e.g. "2" gives HORIZONTAL and "1" gives
                    // VERTICAL; a non-numeric value throws NumberFormatException.
                    this.orientation = Orientation.fromCode(Integer.parseInt(adParams.get("orientation")));
                }
                this.ready = true;
                if (this.listener != null) {
                    this.listener.onAdLoaded(this);
                }
            }
        } else if (dataJson.has("video")) {
            this.viewType = AdTypes.AdType.INTERSTITIAL_NATIVE_VIDEO;
            this.presenter = new AdPresenter(context, this.uniqueId, this, this.listener);
            this.presenter.start();
            // Here ready and onAdLoaded wait for the loader's callback instead of being set
            // inline.
            final VideoAdLoader videoLoader = new VideoAdLoader();
            videoLoader.load(context, new AdEventListener() {
                @Override
                public void onAdLoaded(AdInstance adInstance) {
                    InterstitialAdController.this.ready = true;
                    if (InterstitialAdController.this.listener != null) {
                        InterstitialAdController.this.listener.onAdLoaded(InterstitialAdController.this);
                    }
                }

                @Override
                public void onAdShown(AdInstance adInstance, View view) {
                    // The loader is registered as the adapter and its orientation adopted when it
                    // reports the ad shown, not when it loads.
                    InterstitialAdController.this.orientation = videoLoader.getOrientation();
                    InterstitialAdController.putAdapter(InterstitialAdController.this.uniqueId, videoLoader);
                }

                @Override
                public void onAdError(AdInstance adInstance, AdError adError) {
                    // The loader is destroyed before the error is forwarded, and ready stays
                    // false.
                    videoLoader.destroy();
                    InterstitialAdController.this.listener.onAdError(InterstitialAdController.this, adError);
                }

                @Override
                public void onAdClicked(AdInstance adInstance) {
                    // Clicks are forwarded with an empty string and true as the extra arguments.
                    InterstitialAdController.this.listener.onAdClicked(InterstitialAdController.this, "", true);
                }

                @Override
                public void onAdClosed(AdInstance adInstance) {
                    InterstitialAdController.this.listener.onAdClosed(InterstitialAdController.this);
                }

                @Override
                public void onLoggingImpression(AdInstance adInstance) {
                }
            }, params, adConfig, assetTypes);
        } else {
            // An empty item list fails with NO_FILL before any presenter starts; the video and
            // image branches below read item 0, which this check keeps in range.
            this.nativeAdBundle = NativeAdBundle.parse(dataJson, context);
            if (this.nativeAdBundle.getItems().size() == 0) {
                this.listener.onAdError(this, AdError.NO_FILL);
                return;
            }
            this.presenter = new AdPresenter(context, this.uniqueId, this, this.listener);
            this.presenter.start();
            if (dataJson.has("carousel")) {
                this.viewType = AdTypes.AdType.INTERSTITIAL_NATIVE_CAROUSEL;
                final CarouselAdapter carouselAdapter = new CarouselAdapter(context, adConfig);
                // Unlike the other native layouts, the carousel adapter is registered before its
                // media is cached.
                putAdapter(this.uniqueId, carouselAdapter);
                MediaCacheLoader mediaCacheLoader = new MediaCacheLoader(context);
                // The cover image and every item image are queued, e.g. a three-item carousel
                // queues four URLs.
                mediaCacheLoader.addUrl(this.nativeAdBundle.getCoverImageUrl());
                List<NativeAdItem> items = this.nativeAdBundle.getItems();
                for (int i = 0; i < items.size(); i++) {
                    mediaCacheLoader.addUrl(items.get(i).getImageUrl());
                }
                // Success and failure both mark the ad ready, so a failed cache does not block
                // showing it.
                mediaCacheLoader.setCallback(new MediaCacheCallback() {
                    private void markReady() {
                        InterstitialAdController.this.ready = true;
                        InterstitialAdController.this.listener.onAdLoaded(InterstitialAdController.this);
                    }

                    @Override
                    public void onSuccess() {
                        markReady();
                    }

                    @Override
                    public void onFailure() {
                        markReady();
                    }
                });
            } else if (dataJson.has("video_url")) {
                this.viewType = AdTypes.AdType.INTERSTITIAL_NATIVE_VIDEO;
                final MediaCacheLoader mediaCacheLoader = new MediaCacheLoader(context);
                // Only the first item's image and video are cached for this layout.
                mediaCacheLoader.addUrl(this.nativeAdBundle.getItems().get(0).getImageUrl());
                mediaCacheLoader.addUrl(this.nativeAdBundle.getCoverImageUrl());
                // The video file is cached only when the caller asked for VIDEO media.
                if (assetTypes.contains(NativeMediaType.VIDEO)) {
                    mediaCacheLoader.addVideoUrl(this.nativeAdBundle.getItems().get(0).getVideoUrl());
                }

                mediaCacheLoader.setCallback(new MediaCacheCallback() {
                    @Override
                    public void onSuccess() {
                        // If VIDEO was not requested, the adapter gets no cache loader even on
                        // success.
                        loadVideoAdapter(assetTypes.contains(NativeMediaType.VIDEO));
                    }

                    @Override
                    public void onFailure() {
                        loadVideoAdapter(false);
                    }

                    private void loadVideoAdapter(boolean withVideo) {
                        // Passing null makes the adapter work without the cached video, the same
                        // as after a caching failure.
                        VideoNativeAdapter videoAdapter = new VideoNativeAdapter(context, adConfig, InterstitialAdController.this.nativeAdBundle, withVideo ? mediaCacheLoader : null);

                        InterstitialAdController.putAdapter(InterstitialAdController.this.uniqueId, videoAdapter);
                        InterstitialAdController.this.ready = true;
                        InterstitialAdController.this.listener.onAdLoaded(InterstitialAdController.this);
                    }
                });
            } else {
                // Responses without "carousel" or "video_url" fall back to the single-image
                // layout.
                this.viewType = AdTypes.AdType.INTERSTITIAL_NATIVE_IMAGE;
                MediaCacheLoader mediaCacheLoader = new MediaCacheLoader(context);
                mediaCacheLoader.addUrl(this.nativeAdBundle.getItems().get(0).getImageUrl());
                mediaCacheLoader.addUrl(this.nativeAdBundle.getCoverImageUrl());
                mediaCacheLoader.setCallback(new MediaCacheCallback() {
                    private void markReady() {
                        // The image adapter is built only after caching finishes, whether it
                        // succeeded or not.
                        ImageNativeAdapter imageAdapter = new ImageNativeAdapter(context, InterstitialAdController.this.nativeAdBundle, adConfig);

                        InterstitialAdController.putAdapter(InterstitialAdController.this.uniqueId, imageAdapter);
                        InterstitialAdController.this.ready = true;
                        InterstitialAdController.this.listener.onAdLoaded(InterstitialAdController.this);
                    }

                    @Override
                    public void onSuccess() {
                        markReady();
                    }

                    @Override
                    public void onFailure() {
                        markReady();
                    }
                });
            }
        }
    }

    @Override
    public boolean showAd() {
        boolean shown = false;
        // Calling before a load path has finished reports INTERNAL_ERROR and returns false without
        // starting anything.
        if (!this.ready) {
            if (this.listener != null) {
                this.listener.onAdError(this, AdError.INTERNAL_ERROR);
            }
        } else {
            Intent intent = new Intent(this.context, AudienceNetworkActivity.class);
            // Orientation is computed when showing, from the display rotation at that moment.
            intent.putExtra("predefinedOrientationKey", getPredefinedOrientation());
            intent.putExtra("uniqueId", this.uniqueId);
            intent.putExtra("placementId", this.placementId);
            intent.putExtra("requestTime", this.requestTime);
            intent.putExtra("viewType", this.viewType);
            // Native ads pass the parsed bundle; web ads let the payload write its own extras.
            if (this.nativeAdBundle != null) {
                intent.putExtra("ad_data_bundle", this.nativeAdBundle);
            } else if (this.adPayload != null) {
                this.adPayload.addToIntent(intent);
            }
            // A new task is needed because the stored context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                this.context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                intent.setClass(this.context, InterstitialAdActivity.class);
                this.context.startActivity(intent);
            }
            // True means the activity was started, not that the ad has been displayed.
            shown = true;
        }
        return shown;
    }

    public static enum Orientation {
        UNSPECIFIED,
        VERTICAL,
        HORIZONTAL;

        /**
         * Only 0 and 2 have their own cases; any other code, including 1 and negative values,
         * gives VERTICAL.
         */
        public static Orientation fromCode(int code) {
            switch (code) {
                case 0:
                    return UNSPECIFIED;
                case 2:
                    return HORIZONTAL;
            }
            return VERTICAL;
        }
    }
}
