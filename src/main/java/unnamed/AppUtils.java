/*
 * Static helpers that find a view's position relative to the root view and build a hashed device
 * identifier, next to shared settings such as file names and feature flags. The two position
 * methods walk up the parent chain and add up each ancestor's offset.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.view.View;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppUtils {
    public static String cropImageFileName = "CropImage.jpg";
    public static String creationsFolder = "PhotoLabEffect";
    public static String fontPath = "fonts/font5.ttf";
    public static boolean debugEnabled = false;
    public static boolean adsEnabled = true;
    public static int pendingPickerAction = 1;

    /**
     * Adds the view's getLeft() to that of each ancestor below the root; the root's own offset is
     * not included. Example: a view at left 10 in a container at left 30 whose parent is the root
     * gives 10 + 30 = 40.
     */
    public static int getAbsoluteLeft(View myView) {
        if (myView.getParent() == myView.getRootView()){
            return myView.getLeft();
        } else {
            return myView.getLeft() + getAbsoluteLeft((View) myView.getParent());
        }
    }

    /**
     * Hashes the platform's ANDROID_ID with md5 and returns the hex digits upper-cased.
     */
    public static String getDeviceId(Context context){
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        id = md5(id).toUpperCase();
        return id;
    }

    public static String md5(String s) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        digest.update(s.getBytes(),0,s.length());
        // Signum 1 makes the digest a positive number, so the hex string never carries a minus
        // sign.
        String hash = new BigInteger(1, digest.digest()).toString(16);
        return hash;
    }

    /**
     * Works like getAbsoluteLeft, summing getTop() up the parent chain.
     */
    public static int getAbsoluteTop(View myView) {
        if (myView.getParent() == myView.getRootView()){
            return myView.getTop();
        } else {
            return myView.getTop() + getAbsoluteTop((View) myView.getParent());
        }
    }
}
