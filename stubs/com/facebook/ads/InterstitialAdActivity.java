// Stand-in for the Facebook ads SDK's fallback interstitial activity (the SDK is not served): the same placeholder.
package com.facebook.ads;

public class InterstitialAdActivity extends AudienceNetworkActivity {
}
