// Stand-in for the Facebook ads SDK's interstitial activity (the SDK is not served): a plain placeholder of the ad.
package com.facebook.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import unnamed.AdAdapter;
import unnamed.AdPresenter;
import unnamed.InterstitialAdController;

public class AudienceNetworkActivity extends Activity {
    private String uniqueId;
    private AdAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(getIntent().getIntExtra("predefinedOrientationKey", -1));
        uniqueId = getIntent().getStringExtra("uniqueId");
        adapter = InterstitialAdController.getAdapter(uniqueId);
        // Shows a fixed "Ad" text and never renders the adapter's ad, unlike the Facebook SDK,
        // whose activity displays the interstitial.
        TextView placeholder = new TextView(this);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setText("Ad");
        setContentView(placeholder);
    }

    @Override
    public void onBackPressed() {
        sendBroadcast(AdPresenter.closedIntent(this, uniqueId));
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (isFinishing() && adapter != null) {
            InterstitialAdController.removeAdapter(adapter);
        }
        super.onDestroy();
    }
}
