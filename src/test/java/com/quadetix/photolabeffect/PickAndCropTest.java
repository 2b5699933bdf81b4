/*
 * Robolectric tests that follow a photo from MainActivity's Gallery or Storage button, through the
 * picker or camera result, into CropActivity and on to EditActivity. Each test gets a freshly
 * built MainActivity. The helpers pickFromGallery and cropAndReturn drive each activity-result hop
 * by hand: the picker result is fed to main, which must then start the crop request, and
 * CropActivity's own result is fed back to main. The tests check the cached copy of a content
 * pick, the deleting of an empty camera capture, the square JPEG that cropping writes, the 1440
 * cap, and that a non-picture is logged while nothing opens.
 */
package com.quadetix.photolabeffect;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import unnamed.CropActivity;
import unnamed.PickerUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics makes Bitmap.compress write real PNG and JPEG data, so decodeBounds can read
 * back the true size and MIME type of the files the crop writes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickAndCropTest {
    private Application app;
    private MainActivity main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Storage permission is granted before the activity is built, so a permission check during
        // setup or on a click finds it already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup() takes the activity through create, start and resume, so its buttons can be
        // clicked at once.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Writes a solid red PNG of the given size; PNG ignores the quality argument, so the pixels
     * are stored exactly.
     */
    private static void writePicture(File file, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * With inJustDecodeBounds set, decodeStream returns no bitmap and only fills outWidth,
     * outHeight and outMimeType, so the options object itself is returned as the result.
     */
    private static BitmapFactory.Options decodeBounds(File file) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(file)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        return bounds;
    }

    /** Clicks Gallery (no document picker installed) and hands back the file as the pick. */
    private ShadowActivity.IntentForResult pickFromGallery(File picked) {
        main.findViewById(R.id.txtGallery).performClick();
        // Takes the request main started for the click; the assertion below shows that when no
        // document picker resolves, Gallery falls back to ACTION_GET_CONTENT.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The file Uri is returned as the pick's data; main is then expected to start the crop,
        // and the next line hands that request back, or null if none was started.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /** Runs the crop screen on MainActivity's request and hands its result back. */
    private void cropAndReturn(ShadowActivity.IntentForResult crop) {
        // Only create() is run, and the assertion shows CropActivity does its whole job and
        // finishes inside onCreate.
        CropActivity cropActivity = Robolectric.buildActivity(CropActivity.class, crop.intent).create().get();
        assertTrue(cropActivity.isFinishing());
        // The crop request also sits in main's started-activity queue, so it is cleared here;
        // otherwise getNextStartedActivity in the tests would return the crop instead of what main
        // starts after the result.
        shadowOf(main).clearNextStartedActivities();
        // The same crop.intent object is passed back so Robolectric can match it to the request
        // code main used and route the result to it.
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropActivity).getResultCode(),
                shadowOf(cropActivity).getResultIntent());
    }

    @Test
    public void galleryClickOpensDocumentPickerAndPickGoesToCropping() throws IOException {
        // A resolvable handler for an openable image ACTION_OPEN_DOCUMENT is registered, so
        // Gallery picks the document picker over ACTION_GET_CONTENT.
        ResolveInfo documents = new ResolveInfo();
        documents.activityInfo = new ActivityInfo();
        documents.activityInfo.packageName = "documents.ui";
        documents.activityInfo.name = "documents.ui.Picker";
        Intent open = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(open, documents);

        main.findViewById(R.id.txtGallery).performClick();
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());

        Uri mine = Uri.parse("content://documents.ui/image/7");
        byte[] bytes = {1, 2, 3, 4, 5};
        // Five bytes stand behind the content Uri, so the copy made for cropping can be checked
        // byte for byte.
        shadowOf(app.getContentResolver()).registerInputStream(mine, new ByteArrayInputStream(bytes));
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(mine));

        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        // The test expects the crop to be started with request code 69 and aimed at CropActivity.
        assertEquals(69, crop.requestCode);
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
        File copy = new File(crop.intent.getData().getPath());
        // The crop gets a file Uri for a copy in the cache folder, not the original content Uri.
        assertTrue(copy.getPath().startsWith(app.getCacheDir().getPath()));
        // An eight-byte buffer that receives exactly 5 bytes shows the copy is no longer than the
        // source, and copied[2] == 3 shows the bytes kept their order.
        byte[] copied = new byte[8];
        try (FileInputStream in = new FileInputStream(copy)) {
            assertEquals(5, in.read(copied));
        }
        assertEquals(3, copied[2]);
    }

    @Test
    public void storageCapturesIntoTheCameraFileWhoseEmptyCaptureIsDeletedAndPhotoGoesToCropping() throws IOException {
        // In one test: the file provider keeps the first cache folder that it is asked about.
        File cameraFile = PickerUtils.getCameraFile(main);
        // First capture: the camera app writes nothing into the output file.
        main.findViewById(R.id.txtStorage).performClick();
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        // The camera app opened the file and wrote nothing.
        new FileOutputStream(cameraFile).close();
        // A RESULT_OK with no data intent, as a camera returns after writing to EXTRA_OUTPUT.
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
        // An empty capture file is deleted and no crop is started for it.
        assertFalse(cameraFile.exists());
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        main.findViewById(R.id.txtStorage).performClick();
        capture = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera is given a Uri for the camera file through the file provider; the test writes
        // a 40x30 PNG through it, as a camera app would.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = main.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        // The crop receives the plain file Uri of the camera file, not the provider Uri the camera
        // wrote to.
        assertEquals(Uri.fromFile(cameraFile), crop.intent.getData());
    }

    @Test
    public void pickIsCroppedToSquareJpegAndOpensEditor() throws IOException {
        File picked = new File(app.getFilesDir(), "mine.png");
        // For a 2000x1000 pick the shorter side is 1000, so the expected crop is a 1000x1000
        // square.
        writePicture(picked, 2000, 1000);

        cropAndReturn(pickFromGallery(picked));

        File cropped = new File(app.getCacheDir(), "CropImage.jpg");
        BitmapFactory.Options bounds = decodeBounds(cropped);
        assertEquals("image/jpeg", bounds.outMimeType);
        assertEquals(1000, bounds.outWidth);
        assertEquals(1000, bounds.outHeight);
        // After the crop result, main opens EditActivity on the file Uri of CropImage.jpg in the
        // cache folder.
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(Uri.fromFile(cropped), editor.getData());
    }

    @Test
    public void cropCapsLargePictureAt1440() throws IOException {
        File picked = new File(app.getFilesDir(), "big.png");
        // For a 3000x2000 pick the square side would be 2000, which is above 1440, so the output
        // is scaled down to 1440x1440.
        writePicture(picked, 3000, 2000);

        cropAndReturn(pickFromGallery(picked));

        BitmapFactory.Options cropped = decodeBounds(new File(app.getCacheDir(), "CropImage.jpg"));
        assertEquals(1440, cropped.outWidth);
        assertEquals(1440, cropped.outHeight);
    }

    @Test
    public void cropErrorIsLoggedAndOpensNothing() throws IOException {
        // A text file that cannot be decoded as an image is handed in as the pick.
        File picked = new File(app.getFilesDir(), "notes.txt");
        try (OutputStream out = new FileOutputStream(picked)) {
            out.write("not a picture".getBytes("UTF-8"));
        }

        cropAndReturn(pickFromGallery(picked));

        // A failed crop leaves main with nothing to start.
        assertNull(shadowOf(main).getNextStartedActivity());
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Photos to Collage")) {
            // The |= keeps a match found on any log entry, so later entries under the app's log
            // tag cannot clear it.
            logged |= item.type == Log.INFO && item.msg.startsWith("Not a picture");
        }
        assertTrue(logged);
    }
}
