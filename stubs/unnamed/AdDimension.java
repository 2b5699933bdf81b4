// Stand-in for the Facebook ads SDK's ad dimension (the SDK is not served): width and height in dp,
// -1 meaning the full width of the parent.
package unnamed;

public enum AdDimension {
    BANNER_320_50(320, 50),
    BANNER_HEIGHT_50(-1, 50),
    BANNER_HEIGHT_90(-1, 90),
    RECTANGLE_HEIGHT_250(-1, 250),
    INTERSTITIAL(0, 0);

    private final int width;
    private final int height;

    AdDimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The dimension of that width and height, or null when there is none. */
    public static AdDimension of(int width, int height) {
        for (AdDimension dimension : values()) {
            if (dimension.width == width && dimension.height == height) {
                return dimension;
            }
        }
        return null;
    }
}
