/*
 * Drives EditActivity in Robolectric with native graphics, so real pixels can be read back. Each
 * case writes a 600x600 red JPEG crop to the cache, opens the editor with its file Uri and idles
 * the main looper. The main case drags the picture right, saves it, and checks the file, the
 * AppConfig fields and the started share screen. The failure case covers an unreadable Uri and a
 * creations folder that cannot be made. tearDown clears the two static AppConfig fields, since
 * they outlive each test.
 */
package com.quadetix.photolabeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.quadetix.photolabeffect.share.ImageShareActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.StickerView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppConfig.cachedBitmap = null;
        AppConfig.currentUrl = null;
    }

    @Test
    public void showsTheCropDragsItAndSavesItAsACreationForTheShareScreen() throws Exception {
        EditActivity activity = openEditor(writeCrop());
        StickerView sticker = (StickerView) activity.findViewById(R.id.stickerView);
        // The test relies only on the view being square, not on its exact size.
        int size = sticker.getWidth();
        assertEquals(size, sticker.getHeight());
        // Before any drag, the picture covers the point a quarter of the way across at mid height.
        assertRed(sticker.getBitmap().getPixel(size / 4, size / 2));

        // StickerView hit-tests against the points of its last draw, which getBitmap made.
        touch(sticker, MotionEvent.ACTION_DOWN, size / 2, size / 2);
        // The drag goes from the centre to seven eighths of the width, a shift right of 3/8 of the
        // size. With a size of 320 it runs from 160 to 280, a shift of 120. The point at 80 then
        // maps to -40, off the picture, and the point at 240 maps to 120, still on it.
        touch(sticker, MotionEvent.ACTION_MOVE, size * 7 / 8, size / 2);
        touch(sticker, MotionEvent.ACTION_UP, size * 7 / 8, size / 2);
        Bitmap shown = sticker.getBitmap();
        // Alpha 0 means nothing is drawn at the uncovered point after the move.
        assertEquals(0, Color.alpha(shown.getPixel(size / 4, size / 2)));
        assertRed(shown.getPixel(size * 3 / 4, size / 2));

        activity.findViewById(R.id.btnSave).performClick();

        // currentUrl holds the saved file's absolute path.
        File creation = new File(AppConfig.currentUrl);
        assertEquals(new File(Environment.getExternalStorageDirectory(), AppUtils.creationsFolder),
                creation.getParentFile());
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap saved = BitmapFactory.decodeFile(creation.getPath(), options);
        // outMimeType is read from the decoded file, which proves it was written as JPEG.
        assertEquals("image/jpeg", options.outMimeType);
        assertRed(saved.getPixel(size * 3 / 4, size / 2));
        // JPEG keeps no alpha, so the uncovered transparent area comes back dark rather than red.
        assertTrue(Color.red(saved.getPixel(size / 4, size / 2)) < 30);
        // The cached bitmap is the StickerView's output, so it is as wide as the view.
        assertEquals(size, AppConfig.cachedBitmap.getWidth());
        assertEquals(ImageShareActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failuresToastAndOpenNothing() throws Exception {
        // This file is never written, so opening it fails and the editor closes with a toast.
        EditActivity missing = openEditor(new File(app.getCacheDir(), "missing.jpg"));
        assertTrue(missing.isFinishing());
        assertEquals("Could not open the picture", ShadowToast.getTextOfLatestToast());

        // A file where the folder should be: the creation cannot be written.
        File folder = new File(Environment.getExternalStorageDirectory(), AppUtils.creationsFolder);
        // The parent is made first so that createNewFile can put a plain file at the folder's
        // path; the save's mkdirs then cannot make the folder, and the write fails.
        folder.getParentFile().mkdirs();
        folder.createNewFile();
        EditActivity activity = openEditor(writeCrop());
        activity.findViewById(R.id.btnSave).performClick();
        assertEquals("Could not save the picture", ShadowToast.getTextOfLatestToast());
        // tearDown and the failed save both leave currentUrl unset, so it is still null.
        assertNull(AppConfig.currentUrl);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aStickerSetWithoutScalingTakesTouchesWithoutFailing() {
        // Built directly with a null attribute set and no activity; the test passes if no touch
        // throws.
        StickerView sticker = new StickerView(app, null);
        sticker.setImage(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888), false);
        touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
        touch(sticker, MotionEvent.ACTION_MOVE, 20, 20);
        touch(sticker, MotionEvent.ACTION_UP, 20, 20);
    }

    private File writeCrop() throws Exception {
        File crop = new File(app.getCacheDir(), AppUtils.cropImageFileName);
        // Pure red kept at JPEG quality 90 stays within assertRed's limits.
        Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(crop);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return crop;
    }

    private EditActivity openEditor(File photo) {
        Intent intent = new Intent(app, EditActivity.class);
        // Uri.fromFile gives a file Uri that the content resolver can open.
        intent.setData(Uri.fromFile(photo));
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void touch(StickerView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event is recycled back to the pool once it has been dispatched.
        event.recycle();
    }

    private static void assertRed(int pixel) {
        // The pixel's hex value is the failure message. The limits leave room for JPEG error
        // around pure red.
        assertTrue(Integer.toHexString(pixel),
                Color.red(pixel) > 220 && Color.green(pixel) < 40 && Color.blue(pixel) < 40);
    }
}
