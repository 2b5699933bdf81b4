// Stand-in for the Facebook ads SDK's ad presenter (the SDK is not served): forwards the ad activity's close to the listener.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class AdPresenter {
    private static final String ACTION_CLOSED = "com.facebook.ads.interstitial.closed:";

    private final Context context;
    private final String uniqueId;
    private final BaseAdController controller;
    private final AdListener listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            listener.onAdClosed(controller);
        }
    };

    public AdPresenter(Context context, String uniqueId, BaseAdController controller, AdListener listener) {
        this.context = context;
        this.uniqueId = uniqueId;
        this.controller = controller;
        this.listener = listener;
    }

    /** Sent by the ad activity showing the ad with this unique id when it closes. */
    public static Intent closedIntent(Context context, String uniqueId) {
        return new Intent(ACTION_CLOSED + uniqueId).setPackage(context.getPackageName());
    }

    public void start() {
        context.registerReceiver(receiver, new IntentFilter(ACTION_CLOSED + uniqueId));
    }

    public void stop() {
        context.unregisterReceiver(receiver);
    }
}
