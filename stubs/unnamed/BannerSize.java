// Stand-in for the Google ads SDK's banner size (the SDK is not served).
package unnamed;

public class BannerSize {
    public static final BannerSize STANDARD = new BannerSize(320, 50);

    /** In dp. */
    public final int width;
    public final int height;

    private BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
