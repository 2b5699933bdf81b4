// Stand-in for the Facebook ads SDK's ad settings (the SDK is not served): passed through to the adapters.
package unnamed;

public class AdConfig {
    /** Whether the AdChoices badge may show for an ad that asks to hide it. */
    public boolean allowsHiddenAdChoices() {
        return false;
    }
}
