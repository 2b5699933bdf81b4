// Stand-in for the Facebook ads SDK's eligibility check (the SDK is not served): a web ad needs markup.
package unnamed;

import android.content.Context;

public class AdEligibilityChecker {
    public static boolean isEligible(Context context, AdPayload payload, AdConfig adConfig) {
        return payload.getMarkup().length() > 0;
    }
}
