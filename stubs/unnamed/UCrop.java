// Replacement for the image-cropping library (not served): asks CropActivity for a crop and reads its result.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    static final String EXTRA_OUTPUT = "unnamed.UCrop.output";
    static final String EXTRA_ERROR = "unnamed.UCrop.error";
    static final String EXTRA_ASPECT_X = "unnamed.UCrop.aspectX";
    static final String EXTRA_ASPECT_Y = "unnamed.UCrop.aspectY";
    static final String EXTRA_MAX_WIDTH = "unnamed.UCrop.maxWidth";
    static final String EXTRA_MAX_HEIGHT = "unnamed.UCrop.maxHeight";
    static final String EXTRA_FORMAT = "unnamed.UCrop.format";

    /**
     * Holds only the compression format, unlike uCrop's own Options, which also carry settings
     * such as quality and colours.
     */
    public static class Options {
        private Bitmap.CompressFormat compressionFormat = Bitmap.CompressFormat.JPEG;

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            compressionFormat = format;
        }
    }

    private final Intent request = new Intent();

    private UCrop(Uri source, Uri destination) {
        request.setData(source);
        request.putExtra(EXTRA_OUTPUT, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        request.putExtra(EXTRA_ASPECT_X, x);
        request.putExtra(EXTRA_ASPECT_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        request.putExtra(EXTRA_MAX_WIDTH, width);
        request.putExtra(EXTRA_MAX_HEIGHT, height);
        return this;
    }

    public UCrop withOptions(Options options) {
        request.putExtra(EXTRA_FORMAT, options.compressionFormat.name());
        return this;
    }

    /**
     * Starts CropActivity, where uCrop starts its own UCropActivity; the request code is
     * REQUEST_CROP in both.
     */
    public void start(Activity activity) {
        request.setClass(activity, CropActivity.class);
        activity.startActivityForResult(request, REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }
}
