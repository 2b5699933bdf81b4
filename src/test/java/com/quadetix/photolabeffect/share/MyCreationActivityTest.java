/*
 * Robolectric tests of MyCreationActivity as reached through MainActivity's My Creations button.
 * Its grid lists the JPEGs in the creations folder under external storage, newest first. A tap
 * stores the item's path and a decoded bitmap in AppConfig and opens ImageShareActivity; with no
 * folder, the grid is empty and its empty-text view shows. Native graphics mode lets the tests
 * check real decoded pixel colours, and tearDown clears the two AppConfig statics the tap sets.
 */
package com.quadetix.photolabeffect.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.quadetix.photolabeffect.MainActivity;
import com.quadetix.photolabeffect.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AppConfig;
import unnamed.AppUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCreationActivityTest {

    @After
    public void tearDown() {
        AppConfig.cachedBitmap = null;
        AppConfig.currentUrl = null;
    }

    @Test
    public void myCreationsButtonListsTheCreationsNewestFirstAndATapSharesIt() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), AppUtils.creationsFolder);
        folder.mkdirs();
        // Creation_1 gets the older timestamp and Creation_2 the newer one, so a newest-first
        // order puts the green file at position 0.
        writeJpeg(new File(folder, "Creation_1.jpg"), Color.BLUE).setLastModified(1000000L);
        File newer = writeJpeg(new File(folder, "Creation_2.jpg"), Color.GREEN);
        newer.setLastModified(2000000L);

        GridView grid = openMyCreations();
        assertEquals(2, grid.getAdapter().getCount());
        // Building position 0's view directly and finding green in it shows Creation_2 comes
        // first.
        ImageView first = (ImageView) grid.getAdapter().getView(0, null, grid);
        assertGreen(((BitmapDrawable) first.getDrawable()).getBitmap().getPixel(0, 0));

        // A tap on position 0 with id 0 runs the grid's item-click handling for the newest file.
        grid.performItemClick(first, 0, 0);

        assertEquals(newer.getAbsolutePath(), AppConfig.currentUrl);
        // The 300x300 file decodes at its full width of 300, and the green check at its centre
        // pixel (150,150) shows the cached bitmap is the tapped file.
        assertEquals(300, AppConfig.cachedBitmap.getWidth());
        assertGreen(AppConfig.cachedBitmap.getPixel(150, 150));
        // The grid's context is the activity that hosts it, so its started intents can be read
        // from there.
        Intent next = shadowOf((MyCreationActivity) grid.getContext()).getNextStartedActivity();
        assertEquals(ImageShareActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withNoCreationsFolderTheGridIsEmpty() {
        GridView grid = openMyCreations();
        assertEquals(0, grid.getAdapter().getCount());
        // The empty-text view lives under the grid's parent, which is where the lookup starts.
        assertEquals(View.VISIBLE, ((View) grid.getParent()).findViewById(R.id.txtEmpty).getVisibility());
    }

    private GridView openMyCreations() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.txtMyCreations).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MyCreationActivity.class.getName(), intent.getComponent().getClassName());
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class, intent).setup().get();
        // Idling runs any work the activity posted to the main looper, so the adapter is read
        // after it has run.
        shadowOf(Looper.getMainLooper()).idle();
        return (GridView) activity.findViewById(R.id.gridCreations);
    }

    /**
     * Saves a solid 300x300 colour as JPEG at quality 90; the format is lossy, so colours are
     * checked with margins instead of exact values.
     */
    private static File writeJpeg(File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file;
    }

    private static void assertGreen(int pixel) {
        // The pixel's hex value becomes the failure message, so a failed run shows the colour that
        // was actually found.
        assertTrue(Integer.toHexString(pixel),
                Color.green(pixel) > 220 && Color.red(pixel) < 40 && Color.blue(pixel) < 40);
    }
}
