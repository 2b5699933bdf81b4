// Replacement for the image picker library (not served): its setup, with the folders its files go to.
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.io.File;

public class ImagePicker {

    /** How many images one pick from the document picker, and from the gallery, may hand back. */
    public static class Config {
        final int maxDocuments;
        final int maxGallery;

        public Config(int maxDocuments, int maxGallery) {
            this.maxDocuments = maxDocuments;
            this.maxGallery = maxGallery;
        }
    }

    static Config config;

    public static void init(Config config) {
        ImagePicker.config = config;
    }

    /** Creates the folder that the activity's picks are copied to. */
    public static void register(Activity activity) {
        picksDir(activity).mkdirs();
    }

    /**
     * Starts with no copies left over from an earlier run (onDestroy is not always reached). The
     * camera file stays: a capture may still be coming back to a restarted app.
     */
    public static void prepare(Activity activity) {
        deletePicks(activity);
    }

    static void deletePicks(Context context) {
        File[] files = picksDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    static File picksDir(Context context) {
        return new File(context.getCacheDir(), "picker");
    }
}
