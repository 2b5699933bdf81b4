/*
 * Opens the image named by the launching intent's data Uri, scales it to a square as wide as the
 * screen and shows it in a StickerView, where the user can move it. The Save button writes what
 * the StickerView draws now to a new JPEG in the creations folder on external storage, then opens
 * ImageShareActivity. The saved bitmap and its path reach that screen through the static AppConfig
 * fields, not through intent extras. If the image cannot be opened or decoded, the screen shows a
 * toast and closes.
 */
package com.quadetix.photolabeffect;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.quadetix.photolabeffect.share.ImageShareActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.BitmapUtils;
import unnamed.DisplayUtils;
import unnamed.StickerView;

/**
 * Shows the cropped photo of the intent's Uri in a StickerView and saves what it shows as a
 * creation.
 */
public class EditActivity extends AppCompatActivity {

    private StickerView stickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        // StickerView centres its picture in a square as wide as the screen, so the area is made
        // that square.
        int width = DisplayUtils.getScreenWidth(this);
        FrameLayout editArea = (FrameLayout) findViewById(R.id.editArea);
        editArea.getLayoutParams().height = width;

        stickerView = (StickerView) findViewById(R.id.stickerView);
        // A null here covers both an IOException from opening or closing the stream and bytes that
        // BitmapFactory cannot decode.
        Bitmap photo = decodePhoto();
        if (photo == null) {
            Toast.makeText(this, "Could not open the picture", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The crop is square, so it fills the square.
        stickerView.setImage(BitmapUtils.resize(photo, width, width), true);

        Button btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new SaveClickListener());
    }

    /**
     * The stream is closed in the finally block even when decoding throws; any IOException,
     * including FileNotFoundException for a missing file, becomes a null result.
     */
    private Bitmap decodePhoto() {
        try {
            InputStream in = getContentResolver().openInputStream(getIntent().getData());
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    class SaveClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The creation is the StickerView's current drawing, so any drag the user made is
            // kept, not the photo decoded in onCreate.
            Bitmap creation = stickerView.getBitmap();
            File folder = new File(Environment.getExternalStorageDirectory(), AppUtils.creationsFolder);
            // The result of mkdirs is ignored: if the folder cannot be made, for example because a
            // plain file has that name, FileOutputStream throws and the catch below reports it.
            folder.mkdirs();
            // The name ends in the current time in milliseconds, so each save normally makes a new
            // file rather than replacing an earlier one.
            File file = new File(folder, "Creation_" + System.currentTimeMillis() + ".jpg");
            try {
                FileOutputStream out = new FileOutputStream(file);
                try {
                    // Quality 100 is the top JPEG setting; JPEG keeps no alpha, so transparent
                    // pixels are saved dark.
                    creation.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } finally {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(EditActivity.this, "Could not save the picture", Toast.LENGTH_SHORT).show();
                return;
            }
            // These shared fields are set only after the file is written, so a failed save leaves
            // them as they were.
            AppConfig.cachedBitmap = creation;
            AppConfig.currentUrl = file.getAbsolutePath();
            startActivity(new Intent(EditActivity.this, ImageShareActivity.class));
        }
    }
}
