// Stand-in for the Facebook ads SDK's ad template (the SDK is not served).
package unnamed;

public enum AdTemplate {
    BANNER
}
