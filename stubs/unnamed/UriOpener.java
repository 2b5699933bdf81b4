// Stand-in for the Facebook ads SDK's link opener (the SDK is not served): hands the link to an
// outside app.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UriOpener {
    /** placementId names the ad the link belongs to; the stand-in reports clicks nowhere. */
    public static void open(UriOpener opener, Context context, Uri uri, String placementId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
