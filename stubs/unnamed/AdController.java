// Stand-in for the Facebook ads SDK's ad controller (the SDK is not served): a load answers on the
// main looper with a plain result, or with a network error when offline; start delivers a plain
// placeholder banner.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdController {
    private static final int NETWORK_ERROR = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placementId;
    private final AdFormat format;
    private AdControllerListener listener;
    private AdResult lastResponse;

    public AdController(Context context, String placementId, AdFormat format, AdTemplate template,
            AdDimension dimension, AdCategory category, int adCount, boolean preload) {
        this.context = context;
        this.placementId = placementId;
        this.format = format;
    }

    public void setListener(AdControllerListener listener) {
        this.listener = listener;
    }

    public void load(String adMarkup) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!AppConfig.isNetworkAvailable(context)) {
                    listener.onError(new AdErrorInfo(NETWORK_ERROR, "Network Error"));
                    return;
                }
                lastResponse = new AdResult("Placeholder " + format + " ad for " + placementId);
                listener.onResult(lastResponse);
            }
        });
    }

    public void reload(String adMarkup) {
        load(adMarkup);
    }

    /** Shows the loaded ad: its view goes to the listener, then the impression. */
    public void start() {
        WebBannerView view = new WebBannerView(context);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClicked();
            }
        });
        listener.onViewReady(view);
        listener.onImpression();
    }

    // The placeholder does not refresh, so there is nothing to resume or pause.
    public void resume() {
    }

    public void pause() {
    }

    public AdResult getLastResponse() {
        return lastResponse;
    }
}
