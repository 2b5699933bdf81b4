package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import unnamed.AdCategory;
import unnamed.AdController;
import unnamed.AdControllerListener;
import unnamed.AdDimension;
import unnamed.AdErrorInfo;
import unnamed.AdFormat;
import unnamed.AdFormatHelper;
import unnamed.AdResult;
import unnamed.AdTemplate;
import unnamed.DebugOverlay;
import unnamed.DebugSettings;
import unnamed.WebBannerView;

/**
 * Banner view that hands loading to AdController and shows whatever view it delivers.
 */
public class AdView extends RelativeLayout implements Ad
{
  private View a_3;
  private final DisplayMetrics a_8;
  private final AdDimension a_9;
  private final String a_10;
  private DebugOverlay a_6;
  private AdController a_11;
  private AdListener a_4;
  private static final AdCategory AD_CATEGORY = AdCategory.ADS;
  private volatile boolean a_7;

  public AdView(Context context, final String placementId, AdSize adSize)
  {
    super(context);

    // A null or interstitial size is rejected because this class can only show banners.
    if ((adSize == null) || (adSize == AdSize.INTERSTITIAL)) {
      throw new IllegalArgumentException("adSize");
    }

    a_8 = getContext().getResources().getDisplayMetrics();
    this.a_9 = adSize.a();
    this.a_10 = placementId;

    AdFormat initConfig = AdFormatHelper.formatFor(this.a_9);
    a_11 = new AdController(context, placementId, initConfig, AdTemplate.BANNER, adSize.a(), AD_CATEGORY, 1, false);

    a_11.setListener(new AdControllerListener()
    {
      public void onClicked() {
        if (AdView.this.a_4 != null)
          AdView.this.a_4.onAdClicked(AdView.this);
      }

      public void onViewReady(View adView)
      {
        if (adView == null) {
          throw new IllegalStateException("Cannot present null view");
        }
        AdView.this.a_3 = adView;

        // Old ad views are cleared before adding the new one, so only one ad is shown at a time.
        AdView.this.removeAllViews();
        AdView.this.addView(AdView.this.a_3);

        if ((AdView.this.a_3 instanceof WebBannerView)) {
          // Only web banners are resized to the requested size; other views keep their own layout.
          AdFormatHelper.applySize(AdView.this.a_8, AdView.this.a_3, AdView.this.a_9);
        }

        if (AdView.this.a_4 != null) {
          AdView.this.a_4.onAdLoaded(AdView.this);
        }

        if (DebugSettings.isOverlayEnabled(AdView.this.getContext())) {
          AdView.this.a_6 = new DebugOverlay();
          AdView.this.a_6.setPlacementId(placementId);
          AdView.this.a_6.setPackageName(AdView.this.getContext().getPackageName());
          if (AdView.this.a_11.getLastResponse() != null) {
            AdView.this.a_6.setDebugInfo(AdView.this.a_11.getLastResponse().getDebugInfo());
          }

          if ((AdView.this.a_3 instanceof WebBannerView)) {
            AdView.this.a_6.setViewabilityChecker(((WebBannerView)AdView.this.a_3).getViewabilityChecker());
          }

          AdView.this.a_3.setOnLongClickListener(new OnLongClickListener()
          {
            public boolean onLongClick(View view) {
              AdView.this.a_6.setBounds(0, 0, AdView.this.a_3
                .getWidth(), AdView.this.a_3.getHeight());

              AdView.this.a_6.setShown(!AdView.this.a_6.isShown());

              return true;
            }

          });
          // The debug overlay is drawn over the ad and toggled by a long press.
          AdView.this.a_3.getOverlay().add(AdView.this.a_6);
        }
      }

      public void onResult(AdResult result) {
        if (AdView.this.a_11 != null)
          AdView.this.a_11.start();
      }

      public void onError(AdErrorInfo error)
      {
        if (AdView.this.a_4 != null)
          AdView.this.a_4.onError(AdView.this, AdError.from(error));
      }

      public void onImpression()
      {
        if (AdView.this.a_4 != null)
          AdView.this.a_4.onLoggingImpression(AdView.this);
      }
    });
  }

  private void a(String adMarkup)
  {
    // The first call loads and later calls reload. The flag is volatile so the check reads its
    // latest value across threads.
    if (!a_7) {
      a_11.load(adMarkup);
      a_7 = true;
    }
    else if (a_11 != null)
      a_11.reload(adMarkup);
  }

  public void a()
  {
    a(null);
  }

  public String getPlacementId()
  {
    return a_10;
  }

  protected void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
    if (a_3 != null)
      AdFormatHelper.applySize(a_8, a_3, a_9);
  }

  protected void onWindowVisibilityChanged(int visibility)
  {
    super.onWindowVisibilityChanged(visibility);
    if (a_11 == null)
      return;
    // 0 is VISIBLE and 8 is GONE; INVISIBLE (4) neither pauses nor resumes.
    if (visibility == 0)
      a_11.resume();
    else if (visibility == 8)
      a_11.pause();
  }

  public void setAdListener(AdListener adListener)
  {
    this.a_4 = adListener;
  }

}
