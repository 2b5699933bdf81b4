/*
 * Holds app-wide static values, a network check, and helpers that read and write one private
 * SharedPreferences file named after the app's package. Every getter and setter opens that same
 * file, so a value stored with putPrefInt or putPrefBoolean is read back by the matching getter
 * under the same key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppConfig {
    public static Bitmap cachedBitmap;
    public static String developerUrl = "https://play.google.com/store/apps/developer?id=SampleStudio";
    public static String websiteUrl = "https://samplestudio.example/";
    public static String currentUrl;
    public static String appName = "SampleEffect";
    public static boolean ratingDialogEnabled = true;


    public static int getPrefInt(Context c, String key) {
        SharedPreferences sp = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
        // A key that was never stored reads as 1, not 0.
        return sp.getInt(key, 1);
    }

    public static void putPrefInt(Context c, String key, int value) {
        SharedPreferences sp = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        // apply() writes to disk in the background, but the in-memory preferences change at once,
        // so an immediate getPrefInt already sees the new value.
        editor.apply();
    }

    public static void putPrefBoolean(Context c, String key, boolean value) {
        SharedPreferences sp = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the manager returns null, which counts as offline here.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static boolean getPrefBoolean(Context c, String key) {
        SharedPreferences sp = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
        // A key that was never stored reads as false.
        return sp.getBoolean(key, false);
    }

}
