// Stand-in for the Facebook ads SDK's ad category (the SDK is not served).
package unnamed;

public enum AdCategory {
    ADS
}
