// Replacement for the image picker library's utilities (not served): starts the system's pickers and the camera, and turns their results into files of the app.
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PickerUtils {

    public enum PickerSource {
        DOCUMENTS, GALLERY, CAMERA
    }

    // One request code per source; the caller's requestId rides in the low 12 bits.
    private static final int REQUEST_DOCUMENTS = 0x1000;
    private static final int REQUEST_GALLERY = 0x2000;
    private static final int REQUEST_CAMERA = 0x3000;
    private static final int REQUEST_ID_MASK = 0xfff;

    public static boolean hasStorageAccess(Context context) {
        return documentsIntent().resolveActivity(context.getPackageManager()) != null;
    }

    public static void openDocuments(Activity activity, int requestId) {
        Intent intent = documentsIntent();
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, ImagePicker.config.maxDocuments > 1);
        activity.startActivityForResult(intent, REQUEST_DOCUMENTS + requestId);
    }

    public static void openGallery(Activity activity, int requestId) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, ImagePicker.config.maxGallery > 1);
        activity.startActivityForResult(intent, REQUEST_GALLERY + requestId);
    }

    /** Starts the camera, which saves its photo into the camera file. */
    public static void openStorage(Activity activity, int requestId) {
        File cameraFile = getCameraFile(activity);
        // Made here, once storage permission is granted; a photo of an earlier capture must not
        // pass for this one's.
        cameraFile.getParentFile().mkdirs();
        cameraFile.delete();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri(activity));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA + requestId);
    }

    /** The camera app writes it through the app's file provider (res/xml/file_paths.xml). */
    public static File getCameraFile(Context context) {
        return new File(new File(context.getCacheDir(), "camera"), "camera.jpg");
    }

    /** The camera file as the app's file provider hands it to the camera app. */
    public static Uri cameraUri(Context context) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", getCameraFile(context));
    }

    public static void handleResult(int requestCode, int resultCode, Intent data, Activity activity,
                                    ImagePickerCallback callback) {
        PickerSource source;
        int limit;
        switch (requestCode & ~REQUEST_ID_MASK) {
            case REQUEST_DOCUMENTS:
                source = PickerSource.DOCUMENTS;
                limit = ImagePicker.config.maxDocuments;
                break;
            case REQUEST_GALLERY:
                source = PickerSource.GALLERY;
                limit = ImagePicker.config.maxGallery;
                break;
            case REQUEST_CAMERA:
                source = PickerSource.CAMERA;
                limit = 1;
                break;
            default:
                return;
        }
        int requestId = requestCode & REQUEST_ID_MASK;
        if (resultCode != Activity.RESULT_OK) {
            callback.onCancelled(source, requestId);
            return;
        }
        List<File> files = new ArrayList<>();
        if (source == PickerSource.CAMERA) {
            File cameraFile = getCameraFile(activity);
            if (cameraFile.length() > 0) {
                files.add(cameraFile);
            }
        } else {
            try {
                files = copyPicked(activity, data, limit);
            } catch (IOException | SecurityException e) {
                callback.onError(e, source, requestId);
                return;
            }
        }
        if (files.isEmpty()) {
            callback.onCancelled(source, requestId);
        } else {
            callback.onImagesPicked(files, source, requestId);
        }
    }

    public static void clearTempFiles(Context context) {
        ImagePicker.deletePicks(context);
        getCameraFile(context).delete();
    }

    private static Intent documentsIntent() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        return intent;
    }

    private static List<File> copyPicked(Context context, Intent data, int limit) throws IOException {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && i < limit; i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        List<File> files = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            File file = new File(ImagePicker.picksDir(context), "picked_" + i);
            try (InputStream in = context.getContentResolver().openInputStream(uris.get(i));
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            files.add(file);
        }
        return files;
    }
}
