/*
 * Shows AppConfig.cachedBitmap and shares the image file at AppConfig.currentUrl, with a
 * promotional text, either to one of four apps or through a system chooser. onCreate creates and
 * loads an interstitial ad, binds the preview and buttons to one click handler, may queue a rating
 * prompt and adds a banner when a network is up. The rating prompt is driven by a counter kept
 * both in the static dialogCount and in the dialog_count preference. It also depends on an isRated
 * preference and on the static AppConfig.ratingDialogEnabled flag. The interstitial is requested
 * again on every resume and after each close.
 */
package com.quadetix.photolabeffect.share;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils.TruncateAt;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quadetix.photolabeffect.R;
import com.google.android.gms.ads.AdView;

import java.io.File;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AppConfig;
import unnamed.BannerSize;
import unnamed.InterstitialAd;

public class ImageShareActivity extends AppCompatActivity implements OnClickListener {
    private ImageView previewImage;

    private ImageView whatsappButton;
    private ImageView facebookButton;
    private ImageView instagramButton;
    private ImageView hikeButton;
    private ImageView moreButton;
    private ImageView closeButton;
    private Handler handler = new Handler();
    private int retryCount = 0;
    private InterstitialAd interstitialAd;

    /**
     * Builds the interstitial with the ad unit string resource and a listener that reloads it
     * after every close.
     */
    private InterstitialAd createInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstital_ad_id));
        interstitialAd.setAdListener(new AdEventListener());
        return interstitialAd;
    }

    class AdEventListener extends AdListener {
        @Override public void onAdClosed() {
            // Reloading on close keeps a fresh ad requested for the next showing.
            loadInterstitialAd();
        }
        @Override public void onAdOpened() {}
        @Override public void onAdLoaded() {}
    }

    /**
     * Static, so it outlives the activity instance; it mirrors the dialog_count preference between
     * checkRatingPrompt and the rate button.
     */
    static int dialogCount;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_image);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must be created before loadInterstitialAd, which uses the field; onResume, which runs
        // after onCreate, relies on it too.
        interstitialAd = createInterstitialAd();
        loadInterstitialAd();
        bindViews();
        checkRatingPrompt();
        // The banner is added only if a network is up while onCreate runs; it is not retried
        // later.
        if (isNetworkAvailable()) {
            AdView adView = new AdView(ImageShareActivity.this);
            adView.setAdSize(BannerSize.STANDARD);
            adView.setAdUnitId(getString(R.string.ban_ad_id));
            ((RelativeLayout) findViewById(R.id.adLayout)).addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    // The prompt is shown when the counter is 1; once rated, the counter cycles through 1..5.
    private void checkRatingPrompt() {
        // The decision uses the stored value before any increment below.
        dialogCount = AppConfig.getPrefInt(this, "dialog_count");
        if (dialogCount == 1 && !isFinishing()) {
            // Shown after 3000 ms through RatingPromptTask, which checks isFinishing again.
            new Handler().postDelayed(new RatingPromptTask(), 3000L);
        }
        if (AppConfig.getPrefBoolean(this, "isRated")) {
            // Trace for a rated user: a stored 5 becomes 6, wraps to 1 and is stored, so the next
            // visit prompts; a stored 1 prompts now and stores 2.
            dialogCount += 1;
            if (dialogCount == 6) {
                dialogCount = 1;
            }
            // Without isRated the counter is left as it is, so a stored 1 prompts on every visit.
            AppConfig.putPrefInt(this, "dialog_count", dialogCount);
        }
    }

    private void bindViews() {
        previewImage = (ImageView) findViewById(R.id.view);
        // The preview and all six buttons share this activity as their click listener.
        previewImage.setImageBitmap(AppConfig.cachedBitmap);
        previewImage.setOnClickListener(this);

        whatsappButton = (ImageView) findViewById(R.id.btn_share_whatsapp);
        whatsappButton.setOnClickListener(this);

        facebookButton = (ImageView) findViewById(R.id.btn_share_facebook);
        facebookButton.setOnClickListener(this);

        instagramButton = (ImageView) findViewById(R.id.btn_share_instagram);
        instagramButton.setOnClickListener(this);

        hikeButton = (ImageView) findViewById(R.id.btn_share_hike);
        hikeButton.setOnClickListener(this);

        moreButton = (ImageView) findViewById(R.id.btn_share_more);
        moreButton.setOnClickListener(this);

        closeButton = (ImageView) findViewById(R.id.btnClose);
        closeButton.setOnClickListener(this);
    }

    @Override protected void onResume() {
        super.onResume();
        // Requests a new interstitial on each resume; on first start this runs right after the
        // request made in onCreate.
        loadInterstitialAd();
    }

    private void loadInterstitialAd() {
        // A fresh request is built on each call.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    class RatingPromptTask implements Runnable {
        public void run() {
            // The activity may have begun finishing during the 3000 ms delay.
            if (!isFinishing())
                showRatingDialog();
        }
    }

    /**
     * Builds a full-screen rating dialog with three marquee buttons and shows it only while
     * AppConfig.ratingDialogEnabled is true. The buttons write isRated and dialog_count, which
     * checkRatingPrompt reads on later visits.
     */
    public void showRatingDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The dialog fills the screen over a transparent background.
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        // Not cancelable, so the back key does not close it; one of the three buttons must be
        // used.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(R.color.trans_color);
        dialog.getWindow().setLayout(width, height);
        dialog.setContentView(R.layout.rating_dialog_layout);
        TextView rateUs = (TextView) dialog.findViewById(R.id.btn_dialog_rate);
        TextView notNow = (TextView) dialog.findViewById(R.id.btn_dialog_notnow);
        TextView noThanks = (TextView) dialog.findViewById(R.id.btn_dialog_nothanks);
        // A TextView's marquee scrolls only while the view is selected, and a repeat limit of -1
        // scrolls without end; the same setup is applied to all three buttons.
        rateUs.setSelected(true);
        rateUs.setSingleLine(true);
        rateUs.setEllipsize(TruncateAt.MARQUEE);
        rateUs.setHorizontallyScrolling(true);
        rateUs.setLines(1);
        rateUs.setMarqueeRepeatLimit(-1);
        notNow.setSelected(true);
        notNow.setSingleLine(true);
        notNow.setEllipsize(TruncateAt.MARQUEE);
        notNow.setHorizontallyScrolling(true);
        notNow.setLines(1);
        notNow.setMarqueeRepeatLimit(-1);
        noThanks.setSelected(true);
        noThanks.setSingleLine(true);
        noThanks.setEllipsize(TruncateAt.MARQUEE);
        noThanks.setHorizontallyScrolling(true);
        noThanks.setLines(1);
        noThanks.setMarqueeRepeatLimit(-1);
        ((ImageView) dialog.findViewById(R.id.dialog_icon)).setAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_expand));
        rateUs.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v) {
                // Without a network only a toast is shown, but the counter and isRated are still
                // updated below.
                if (AppConfig.isNetworkAvailable(ImageShareActivity.this)) {
                    try {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                }
                // Rating advances the counter, for example from 1 to 2, and marks the user as
                // rated, so checkRatingPrompt cycles it on later visits.
                dialogCount++;
                AppConfig.putPrefInt(ImageShareActivity.this, "dialog_count", dialogCount);
                AppConfig.putPrefBoolean(ImageShareActivity.this, "isRated", true);
                dialog.dismiss();
            }
        });
        notNow.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v) {
                // Clearing AppConfig.ratingDialogEnabled blocks dialog.show for as long as that
                // static flag stays false, so "Not now" silences the prompt without changing stored
                // prefs beyond a reset to 1.
                AppConfig.ratingDialogEnabled = false;
                AppConfig.putPrefBoolean(ImageShareActivity.this, "isRated", false);
                AppConfig.putPrefInt(ImageShareActivity.this, "dialog_count", 1);
                dialog.cancel();
            }
        });
        noThanks.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v) {
                // Same stored reset as "Not now", but ratingDialogEnabled stays true. With isRated
                // false the counter stays at 1, so the prompt returns on each later visit.
                AppConfig.putPrefBoolean(ImageShareActivity.this, "isRated", false);
                AppConfig.putPrefInt(ImageShareActivity.this, "dialog_count", 1);
                dialog.cancel();
            }
        });
        // The dialog is fully built even when the flag is false; it is then simply never shown.
        if (AppConfig.ratingDialogEnabled)
            dialog.show();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // A null active network counts as offline, and a connection still being set up counts as
        // available.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Every click first builds a default share intent carrying the promotional text and the file
     * at AppConfig.currentUrl. Each app button pins that intent to one package, while the preview
     * image falls into default and does nothing.
     */
    public void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Download this amazing app\n\n" + AppConfig.appName + " Created By : " + Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(AppConfig.currentUrl)));
        switch (v.getId()) {
            case R.id.btnClose:
                // Close leaves the screen the same way as the back key.
                super.onBackPressed();
                finish();
                return;

            case R.id.btn_share_more:
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Download this amazing app\n\n" + AppConfig.appName + " Create By : " + Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(AppConfig.currentUrl)));
                startActivity(Intent.createChooser(shareIntent, "Share Image using"));
                return;

            case R.id.btn_share_facebook:
                try {
                    // setPackage limits the intent to one app; if that app is missing,
                    // startActivity throws and the broad catch turns this into a toast. The other
                    // three share buttons work the same way.
                    shareIntent.setPackage("com.facebook.katana");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(this, "Facebook not installed", Toast.LENGTH_LONG).show();
                }
                return;

            case R.id.btn_share_hike:
                try {
                    shareIntent.setPackage("com.bsb.hike");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(this, "Hike not installed", Toast.LENGTH_LONG).show();
                }
                return;

            case R.id.btn_share_instagram:
                try {
                    shareIntent.setPackage("com.instagram.android");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram not installed", Toast.LENGTH_LONG).show();
                }
                return;

            case R.id.btn_share_whatsapp:
                try {
                    shareIntent.setPackage("com.whatsapp");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(this, "WhatsApp not installed", Toast.LENGTH_LONG).show();
                }
                return;

            default:
                return;
        }
    }
}
