/*
 * Runs the home screen: its buttons open a gallery, document or storage picker, the picked image
 * is cropped to a square, and the cropped result opens EditActivity. Picker and crop results both
 * come back through onActivityResult. Crop output goes to the editor, and every other successful
 * result goes to PickerUtils and then PickerCallback. When write-storage permission is missing,
 * the chosen picker is kept in AppUtils.pendingPickerAction and opened from
 * onRequestPermissionsResult. Banner, interstitial and native ads load alongside, and the native
 * ad fills the exit dialog shown on back press when a network is available.
 */
package com.quadetix.photolabeffect;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quadetix.photolabeffect.share.MyCreationActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ImagePicker;
import unnamed.ImagePickerCallback;
import unnamed.InterstitialAd;
import unnamed.PickerUtils;
import unnamed.UCrop;

public class MainActivity extends BaseActivity {

    /**
     * Assigned in showExitDialog just before the dialog shows; its button listeners read this
     * field at click time, so they dismiss whichever dialog was built last.
     */
    AlertDialog exitDialog = null;
    /**
     * Created in onCreate; loadAd and showAd assume it is already set.
     */
    private InterstitialAd interstitialAd;
    /**
     * Replaced by showHomeScreenFacebookAds for each exit dialog; the load listener reads this
     * field, not the ad object it was attached to.
     */
    private NativeAd nativeAd;
    private LinearLayout nativeAdView;
    private LinearLayout nativeAdContainer;
    private LinearLayout adChoicesContainer;
    private ProgressBar adProgress;
    /**
     * Time in ms of the last back press while offline; the initial 0 makes the first offline press
     * only show the Snackbar.
     */
    private long lastBackPressTime = 0;
    /**
     * Anchor view for the offline "Press Again To Exit" Snackbar.
     */
    private RelativeLayout rootLayout;

    /**
     * Locks the crop frame to a square and caps the output at 1440 by 1440 pixels; each UCrop call
     * returns the builder, so callers must keep the returned value.
     */
    private UCrop resizeImage(UCrop uCrop) {
        return uCrop.withAspectRatio(1, 1)
                .withMaxResultSize(1440, 1440);
    }

    /**
     * Only the first picked file is cropped, and an empty list throws from get(0). The crop is
     * written to a fixed file name in the cache directory, and its result comes back to
     * onActivityResult under UCrop.REQUEST_CROP.
     */
    private void processPickedImages(List<File> imagesFiles) {
        UCrop uCrop = UCrop.of(Uri.fromFile(imagesFiles.get(0)),
                Uri.fromFile(new File(getCacheDir(), AppUtils.cropImageFileName)));
        // Resize and JPEG options are applied before start, because start launches the crop screen
        // with whatever the builder holds at that moment.
        uCrop = resizeImage(uCrop);
        uCrop = compressAsJpeg(uCrop);
        uCrop.start(this);
    }

    /**
     * Makes the cropped file be written as JPEG.
     */
    private UCrop compressAsJpeg(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        return uCrop.withOptions(options);
    }

    /**
     * Passes the cropped file's URI to EditActivity as the intent data; when there is no output
     * URI, nothing opens.
     */
    private void openEditor(Intent data) {
        Uri resultUri = UCrop.getOutput(data);
        if (resultUri != null) {
            Intent intent = new Intent(this, EditActivity.class);
            intent.setData(resultUri);
            startActivity(intent);
        }
    }

    private void logError(Intent data) {
        Throwable cropError = UCrop.getError(data);
        // A missing error, or one without a message, is logged as "null".
        Log.i("Photos to Collage", String.valueOf(cropError == null ? null : cropError.getMessage()));
    }

    /**
     * Receives the results that PickerUtils.handleResult decodes in onActivityResult.
     */
    class PickerCallback extends ImagePickerCallback {
        @Override
        public void onImagesPicked(List<File> imageFiles, PickerUtils.PickerSource source, int requestId) {
            // Hands the picked files on to the crop step.
            processPickedImages(imageFiles);
        }

        @Override
        public void onCancelled(PickerUtils.PickerSource source, int requestId) {
            // A cancelled camera capture leaves its target file behind, so that file is deleted;
            // other sources have nothing to delete here.
            if (source == PickerUtils.PickerSource.CAMERA) {
                File cameraFile = PickerUtils.getCameraFile(MainActivity.this);
                if (cameraFile != null) {
                    cameraFile.delete();
                }
            }
        }

        @Override
        public void onError(Exception e, PickerUtils.PickerSource source, int requestId) {
            e.printStackTrace();
        }
    }

    /**
     * Starts an interstitial load, then sets a listener that starts the next load when a shown ad
     * is closed, so a later showAd can find a loaded ad again.
     */
    void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAd();
            }
        });
    }

    /**
     * Shows the interstitial only when one has loaded and a network is available; otherwise the
     * call does nothing and the caller's own action goes on.
     */
    void showAd() {
        if (interstitialAd.isLoaded() && AppConfig.isNetworkAvailable(this))
            interstitialAd.show();
    }

    public void showExitDialog(){

        // Any exception while inflating or showing the dialog is swallowed, and that back press
        // then has no visible effect.
        try
        {
            // One layout holds both the Yes/No buttons and the native ad slot, which
            // showHomeScreenFacebookAds fills asynchronously.
            View adParentView = View.inflate(this, R.layout.exit_dialog_native_ad_small_layout, null);
            showHomeScreenFacebookAds(adParentView);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setView(adParentView);
            TextView btnYes = adParentView.findViewById(R.id.btn_yess);
            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before finish so that it is not left attached to a
                    // finishing activity's window.
                    exitDialog.dismiss();
                    finish();

                }
            });
            TextView btnNo =  adParentView.findViewById(R.id.btn_noo);
            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitDialog.dismiss();
                }
            });
            exitDialog = alertDialogBuilder.create();
            // Not cancelable, so back presses and outside taps leave it open; only Yes or No
            // closes it.
            exitDialog.setCancelable(false);
            exitDialog.show();
        }
        catch (Exception ignored){
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The else pairs with the inner if: successful crop results go to the editor, and every
        // other successful result goes to the picker library.
        if (resultCode == RESULT_OK)
            if (requestCode == UCrop.REQUEST_CROP) {
                openEditor(data);
            } else {
                PickerUtils.handleResult(requestCode, resultCode, data, this, new PickerCallback());
            }
        // Checked separately because a failed crop arrives with UCrop.RESULT_ERROR rather than
        // RESULT_OK.
        if (resultCode == UCrop.RESULT_ERROR) {
            logError(data);
        }
    }

    @Override
    public void onBackPressed() {
        // When online, back shows the exit dialog; when offline, exiting takes two presses within
        // 2000 ms.
        if (AppConfig.isNetworkAvailable(this)){
            showExitDialog();

        }else{
            // Example: a press at 10000 ms stores 10000; a press at 11500 ms passes because 12000
            // > 11500 and exits, while a press at 12500 ms shows the Snackbar again.
            if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                super.onBackPressed();
            } else {
                Snackbar.make(rootLayout, "Press Again To Exit",
                        Snackbar.LENGTH_SHORT).show();
            }
            // Updated on every offline press, including the one that exits.
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Initialize ImagePicker
        ImagePicker.init(new ImagePicker.Config(5, 5));
        ImagePicker.register(this);
        ImagePicker.prepare(this);

        AdView adView = (AdView) findViewById(R.id.adView);
        rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);

        // Facebook banner ad
        com.facebook.ads.AdView bannerAdView = new com.facebook.ads.AdView(this, getString(R.string.fbBannerId), AdSize.BANNER_HEIGHT_50);
        // The Facebook banner is added and loaded on every creation, whatever AppUtils.adsEnabled
        // holds.
        LinearLayout fbBannerCard = (LinearLayout) findViewById(R.id.Fbbannercardview);
        fbBannerCard.addView(bannerAdView);
        bannerAdView.loadAd();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        // The interstitial is requested only if a network is present when the activity is created.
        if (AppConfig.isNetworkAvailable(this))
            loadAd();

        // The AdMob banner loads only when adsEnabled is set. In debug builds it adds this
        // device as a test device.
        if (AppUtils.adsEnabled)
            if (AppUtils.debugEnabled)
                adView.loadAd(new AdRequest.Builder().addTestDevice(AppUtils.getDeviceId(this)).build());
            else
                adView.loadAd(new AdRequest.Builder().build());

        TextView txtHome = (TextView) findViewById(R.id.txt_home);
        txtHome.setTypeface(Typeface.createFromAsset(getAssets(), AppUtils.fontPath));

        // Gallery and storage go through the permission check in their listeners, while My
        // Creations opens directly.
        ImageView txtGallery = (ImageView) findViewById(R.id.txtGallery);
        txtGallery.setOnClickListener(new GalleryClickListener());

        ImageView txtStorage = (ImageView) findViewById(R.id.txtStorage);
        txtStorage.setOnClickListener(new StorageClickListener());

        ImageView txtMyCreations = (ImageView) findViewById(R.id.txtMyCreations);
        txtMyCreations.setOnClickListener(new CreationsClickListener());
    }
    class StorageClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            try {
                // Records which picker to open (2 means storage) so that
                // onRequestPermissionsResult can resume it once request 102 is answered.
                AppUtils.pendingPickerAction = 2;
                if (ContextCompat.checkSelfPermission(MainActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.string_permission_write), 102);
                } else {
                    PickerUtils.openStorage(MainActivity.this, 0);
                }
            } catch (Exception ex) {
                Log.i("Photos to Collage", ex.getMessage());
            }
        }
    }

    class GalleryClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            try {
                // 1 marks the gallery path for the resumed permission result.
                AppUtils.pendingPickerAction = 1;
                if (ContextCompat.checkSelfPermission(MainActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.string_permission_write), 102);
                } else {
                    // With storage access the document picker opens, otherwise the gallery picker;
                    // in both cases the interstitial is offered after the picker starts.
                    if (PickerUtils.hasStorageAccess(MainActivity.this)) {
                        PickerUtils.openDocuments(MainActivity.this, 0);
                        showAd();
                    } else {
                        PickerUtils.openGallery(MainActivity.this, 0);
                        showAd();
                    }
                }
            } catch (Exception ex) {
                Log.i("Photos to Collage", ex.getMessage());
            }
        }
    }

    class CreationsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Opens the saved-creations screen and then offers the interstitial.
            Intent creationsIntent = new Intent(getApplicationContext(), MyCreationActivity.class);
            startActivity(creationsIntent);
            showAd();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Temporary picker files are removed before the base class tears the activity down.
        PickerUtils.clearTempFiles(this);
        super.onDestroy();
    }

    @SuppressLint("WrongConstant")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Returns true for every item, including ids that are not handled here.
        switch (item.getItemId()) {
            case R.id.action_share:
                Intent iInvite = new Intent(Intent.ACTION_SEND);
                iInvite.setType("text/*");
                // The share text is the Social_share string followed by the app's store page,
                // built from the package name.
                iInvite.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.Social_share) + " Created By :" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(iInvite, "Share App"));
                break;
            case R.id.action_morapps:
                // The network is checked first; if no app can handle the developer page URI, the
                // error is caught and shown as a toast.
                if (AppConfig.isNetworkAvailable(MainActivity.this)) {
                    try {
                        Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.developerUrl));
                        startActivity(moreAppsIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(MainActivity.this, "No Internet Available", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.action_rate:
                if (AppConfig.isNetworkAvailable(MainActivity.this)) {
                    try {
                        Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                        startActivity(new Intent(Intent.ACTION_VIEW, storeUri));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.action_privacy:
                // The privacy entry opens SplashWebActivity, which loads AppConfig.websiteUrl.
                if (AppConfig.isNetworkAvailable(MainActivity.this)) {
                    Intent i = new Intent(getApplicationContext(), SplashWebActivity.class);
                    startActivity(i);
                } else {
                    Toast.makeText(MainActivity.this, "No Internet Available", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 102 is the request code both click listeners use to ask for write permission.
            case 102: {
                try {
                    // On denial nothing opens. If grantResults is empty, this index throws, and
                    // the catch block then runs the same picker choice without checking any grant.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (AppUtils.pendingPickerAction == 1) {
                            if (PickerUtils.hasStorageAccess(MainActivity.this))
                                PickerUtils.openDocuments(MainActivity.this, 0);
                            else PickerUtils.openGallery(MainActivity.this, 0);
                        } else if (AppUtils.pendingPickerAction == 2)
                            PickerUtils.openStorage(MainActivity.this, 0);
                    }
                } catch (Exception ex) {
                    try {
                        if (AppUtils.pendingPickerAction == 1) {
                            if (PickerUtils.hasStorageAccess(MainActivity.this))
                                PickerUtils.openDocuments(MainActivity.this, 0);
                            else PickerUtils.openGallery(MainActivity.this, 0);
                        } else if (AppUtils.pendingPickerAction == 2)
                            PickerUtils.openStorage(MainActivity.this, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            default:
                // Other request codes go to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Reassigns nativeAd, adProgress and nativeAdContainer to the views of the given dialog
     * layout, so the listener fills the most recent dialog. The progress bar stays visible until
     * the ad loads, fails, is clicked or logs an impression.
     */
    public void showHomeScreenFacebookAds(View adParentView) {
        try {
            nativeAd = new NativeAd(this, getResources().getString(R.string.Facebook_native_ad_id));
            adProgress = adParentView.findViewById(R.id.adProgress);
            nativeAdContainer = adParentView.findViewById(R.id.native_ad_container);
            adProgress.setVisibility(View.VISIBLE);
            nativeAd.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        if (nativeAd == null) {
                            return;
                        }
                        // Detaches any earlier view registration before the ad is bound to the new
                        // layout.
                        nativeAd.unregisterView();
                        // Inflate Native Ad into Container
                        nativeAdView = (LinearLayout) LayoutInflater.from(MainActivity.this).inflate(R.layout.native_ad_layout_small, nativeAdContainer, false);
                        // Clears the container so that only one ad layout is shown in it.
                        nativeAdContainer.removeAllViews();
                        nativeAdContainer.addView(nativeAdView);

                        adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);

                        ImageView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
                        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
                        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
                        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
                        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

// Setting the Text
                        nativeAdTitle.setText(nativeAd.getAdTitle());
                        nativeAdBody.setText(nativeAd.getAdBody());
                        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());


// Downloading and setting the ad icon.
                        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);

// Setting the media view.
                        nativeAdMedia.setNativeAd(nativeAd);

// Add adChoices icon
                        AdChoicesView adChoicesView = new AdChoicesView(MainActivity.this, nativeAd, true);
                        adChoicesContainer.addView(adChoicesView);

// Register the Title and CTA button to listen for clicks.
                        List<View> clickableViews = new ArrayList<>();
                        clickableViews.add(nativeAdTitle);
                        clickableViews.add(nativeAdCallToAction);
                        // Only the title and the call-to-action button are registered as click
                        // targets inside the container.
                        nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
                        adProgress.setVisibility(View.GONE);
                    } catch (Exception ignored) {
                        // Any failure while binding hides the ad area but keeps its space, since
                        // an INVISIBLE view still takes part in layout.
                        nativeAdContainer.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onError(Ad ad, AdError error) {
                    // A failed load hides both the ad slot and the spinner.
                    nativeAdContainer.setVisibility(View.INVISIBLE);
                    adProgress.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    adProgress.setVisibility(View.GONE);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    adProgress.setVisibility(View.GONE);
                }
            });

            // Request an ad
            nativeAd.loadAd();
        }
        catch (Exception ignored){}
    }

}
