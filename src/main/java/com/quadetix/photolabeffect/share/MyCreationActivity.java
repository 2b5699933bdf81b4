/*
 * Lists the .jpg files in the creations folder on external storage as a grid of square thumbnails,
 * most recently modified first. onCreate reads the list once into creations, and both the adapter
 * and the click listener index that array by position. Files added or removed later are therefore
 * not seen until the activity is created again. A tap decodes the chosen file into
 * AppConfig.cachedBitmap, stores its path in AppConfig.currentUrl and opens ImageShareActivity,
 * which reads those static fields.
 */
package com.quadetix.photolabeffect.share;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.quadetix.photolabeffect.R;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Comparator;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.DisplayUtils;

/**
 * Lists the saved creations, newest first; a tap opens the share screen with that creation.
 */
public class MyCreationActivity extends AppCompatActivity {

    /**
     * Also divides the screen width, so it sets the thumbnail size as well as the column count.
     */
    private static final int COLUMNS = 3;

    /**
     * Never null after onCreate: it is an empty array when the folder is missing or holds no
     * matching files.
     */
    private File[] creations;
    /**
     * Side of each square cell in pixels. Integer division drops the remainder, so a 1080-pixel
     * screen gives 360 and a 1081-pixel one also gives 360.
     */
    private int cellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        creations = listCreations();
        cellSize = DisplayUtils.getScreenWidth(this) / COLUMNS;

        GridView gridCreations = (GridView) findViewById(R.id.gridCreations);
        gridCreations.setNumColumns(COLUMNS);
        // With zero items the grid hides itself and shows txtEmpty in its place.
        gridCreations.setEmptyView(findViewById(R.id.txtEmpty));
        gridCreations.setAdapter(new CreationAdapter());
        gridCreations.setOnItemClickListener(new CreationClickListener());
    }

    private File[] listCreations() {
        File folder = new File(Environment.getExternalStorageDirectory(), AppUtils.creationsFolder);
        File[] files = folder.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                // The suffix check ignores case, so A.JPG is listed, while .jpeg and .png files
                // and subfolders are not.
                return file.isFile() && file.getName().toLowerCase().endsWith(".jpg");
            }
        });
        // listFiles gives null while the folder does not exist yet.
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Comparing b before a gives descending order: a file modified at 2000 ms sorts
                // ahead of one modified at 1000 ms. Long.compare avoids the overflow that casting
                // a difference of two longs to int could give.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        return files;
    }

    class CreationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return creations.length;
        }

        @Override
        public Object getItem(int position) {
            return creations[position];
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are plain indexes into creations.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused as it is; only a newly made cell gets the cell size and
            // the CENTER_CROP scaling.
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(MyCreationActivity.this);
                imageView.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // Thumbnails are decoded scaled down to about the cell size.
            String path = creations[position].getPath();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, this first decode only fills outWidth and outHeight and
            // allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // The shorter side divided by the cell size, with at least 1. A 1080x1920 file in
            // 360-pixel cells gives 3, and an image smaller than a cell gives 0, which becomes 1.
            // The decoder rounds the sample size down to a power of two, so 3 acts as 2.
            options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / cellSize);
            options.inJustDecodeBounds = false;
            imageView.setImageBitmap(BitmapFactory.decodeFile(path, options));
            return imageView;
        }
    }

    class CreationClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            File creation = creations[position];
            // Decoded at full size with no sampling, unlike the thumbnails.
            AppConfig.cachedBitmap = BitmapFactory.decodeFile(creation.getPath());
            AppConfig.currentUrl = creation.getAbsolutePath();
            startActivity(new Intent(MyCreationActivity.this, ImageShareActivity.class));
        }
    }
}
