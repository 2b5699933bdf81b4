// Stand-in for the Facebook ads SDK's media cache (the SDK is not served): downloads nothing and reports success.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MediaCacheLoader {
    public MediaCacheLoader(Context context) {
    }

    public void addUrl(String url) {
    }

    public void addVideoUrl(String url) {
    }

    /** Reports on the main looper, after the caller's code, as a finished download would. */
    public void setCallback(final MediaCacheCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }
}
