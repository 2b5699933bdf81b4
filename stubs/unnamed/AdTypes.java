// Stand-in for the Facebook ads SDK's ad kinds (the SDK is not served): how the ad activity shows an interstitial.
package unnamed;

public class AdTypes {
    public enum AdType {
        INTERSTITIAL_WEB_VIEW,
        INTERSTITIAL_NATIVE_VIDEO,
        INTERSTITIAL_NATIVE_CAROUSEL,
        INTERSTITIAL_NATIVE_IMAGE
    }
}
