// Stand-in for the Facebook ads SDK's native ad item (the SDK is not served): one image, maybe with a video.
package unnamed;

import java.io.Serializable;

public class NativeAdItem implements Serializable {
    private final String imageUrl;
    private final String videoUrl;

    public NativeAdItem(String imageUrl, String videoUrl) {
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
