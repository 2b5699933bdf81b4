// Stand-in for the Facebook ads SDK's media cache callback (the SDK is not served).
package unnamed;

public interface MediaCacheCallback {
    void onSuccess();

    void onFailure();
}
