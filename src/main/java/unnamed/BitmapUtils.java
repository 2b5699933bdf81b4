/*
 * Bitmap transforms: making a mutable copy, rotating, mirroring, stretching to an exact size,
 * cropping through an alpha mask, and undoing the orientation stored in a photo's EXIF data.
 * rotateByExif chooses between rotate and flip based on the orientation tag. Most methods return a
 * new bitmap, but ensureMutable on a mutable input, resize after a failure, and rotateByExif with
 * no matching tag all return the bitmap they were given.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.ExifInterface;

public class BitmapUtils{

    /**
     * A Canvas can only draw into a mutable bitmap, so an immutable one is copied as ARGB_8888. A
     * mutable one is returned as the same object.
     */
    public static Bitmap ensureMutable(Bitmap bitmap){
        if (!bitmap.isMutable()){
            return bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        return bitmap;
    }

    public static Bitmap rotate(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The filter flag smooths the resampled pixels, and createBitmap sizes the result to the
        // rotated bounds, so 90 or 270 degrees swaps width and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Draws the whole source into the target rectangle, stretching it without keeping the aspect
     * ratio. For example, 200x100 to 50x50 squeezes the width four times and the height twice.
     */
    public static Bitmap resize(Bitmap bitmap, int width, int height){
        Canvas canvas;
        Paint paint;
        Bitmap resized;
        try{
            resized = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setDither(true);
            canvas = new Canvas(resized);
            canvas.drawBitmap(bitmap, new Rect(0,0,bitmap.getWidth(),bitmap.getHeight()), new Rect(0,0,width,height), paint);
            return resized;
        }catch(Exception e){
            e.printStackTrace();
        }
        // Reached only when allocation or drawing throws an Exception; the caller then gets the
        // unscaled input back.
        return bitmap;
    }

    /**
     * Cuts from the background a piece the size of the mask at (shiftX, shiftY) and keeps its
     * pixels only where the mask has alpha.
     */
    public static Bitmap mask(Bitmap background, Bitmap mask, int shiftX, int shiftY) {
        int width = mask.getWidth();
        int height = mask.getHeight();
        background = ensureMutable(background);
        background.setHasAlpha(true);
        // The crop is clamped at the background's right and bottom edges. For example, a
        // background 300 wide, shiftX 250 and a mask 100 wide give 300 - 250 = 50 columns.
        Bitmap cropBitmap = Bitmap.createBitmap(background, shiftX, shiftY, (shiftX + width > background.getWidth()) ? background.getWidth() - shiftX : width, (shiftY + height > background.getHeight()) ? background.getHeight() - shiftY : height);
        Canvas canvas = new Canvas(cropBitmap);
        Paint paint = new Paint();
        // DST_IN keeps the cropped background pixels and multiplies them by the mask's alpha, so
        // transparent parts of the mask become transparent in the result.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
        return cropBitmap;
    }

    /**
     * Reads the orientation tag from the file at path and rotates or mirrors the bitmap to match
     * it. Any Exception or OutOfMemoryError leaves the bitmap as it was passed in, because the
     * variable is reassigned only after a transform returns.
     */
    public static Bitmap rotateByExif(Bitmap bitmap, String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // Transposed orientations and the default are left as is.
            switch(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)){
                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmap = rotate(bitmap, 270);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmap = rotate(bitmap, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmap = rotate(bitmap, 180);
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    bitmap = flip(bitmap,true, false);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    bitmap = flip(bitmap,false, true);
                    break;
            }
        } catch(Exception | OutOfMemoryError e) {

        }
        return bitmap;
    }

    /**
     * A scale of -1 on an axis mirrors it about the origin. createBitmap then shifts the mapped
     * bounds back to start at 0,0, so the mirrored image fills the new bitmap.
     */
    public static Bitmap flip(Bitmap bitmap, boolean horizontal, boolean vertical) {
        Matrix matrix = new Matrix();
        matrix.preScale(horizontal ? -1 : 1, vertical ? -1 : 1);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
