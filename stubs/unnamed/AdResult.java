// Stand-in for the Facebook ads SDK's ad response (the SDK is not served).
package unnamed;

public class AdResult {
    private final String debugInfo;

    public AdResult(String debugInfo) {
        this.debugInfo = debugInfo;
    }

    public String getDebugInfo() {
        return debugInfo;
    }
}
