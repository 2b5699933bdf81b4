// Stand-in for the Facebook ads SDK's ad controller listener (the SDK is not served).
package unnamed;

import android.view.View;

public interface AdControllerListener {
    void onClicked();

    void onViewReady(View adView);

    void onResult(AdResult result);

    void onError(AdErrorInfo error);

    void onImpression();
}
