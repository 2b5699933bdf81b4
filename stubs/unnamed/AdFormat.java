// Stand-in for the Facebook ads SDK's ad format (the SDK is not served).
package unnamed;

public enum AdFormat {
    BANNER, RECTANGLE
}
