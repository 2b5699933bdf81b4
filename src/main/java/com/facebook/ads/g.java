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
public class g extends RelativeLayout implements Ad
{
  private View a_3;
  private final DisplayMetrics a_8;
  private final AdDimension a_9;
  private final String a_10;
  private DebugOverlay a_6;
  private AdController a_11;
  private d a_4;
  private static final AdCategory a = AdCategory.ADS;
  private volatile boolean a_7;

  public g(Context context, final String placementId, f adSize)
  {
    super(context);

    // A null or interstitial size is rejected because this class can only show banners.
    if ((adSize == null) || (adSize == f.b)) {
      throw new IllegalArgumentException("adSize");
    }

    a_8 = getContext().getResources().getDisplayMetrics();
    this.a_9 = adSize.a();
    this.a_10 = placementId;

    AdFormat initConfig = AdFormatHelper.formatFor(this.a_9);
    a_11 = new AdController(context, placementId, initConfig, AdTemplate.BANNER, adSize.a(), g.a, 1, false);

    a_11.setListener(new AdControllerListener()
    {
      public void onClicked() {
        if (g.this.a_4 != null)
          g.this.a_4.b(g.this);
      }

      public void onViewReady(View adView)
      {
        if (adView == null) {
          throw new IllegalStateException("Cannot present null view");
        }
        g.this.a_3 = adView;

        // Old ad views are cleared before adding the new one, so only one ad is shown at a time.
        g.this.removeAllViews();
        g.this.addView(g.this.a_3);

        if ((g.this.a_3 instanceof WebBannerView)) {
          // Only web banners are resized to the requested size; other views keep their own layout.
          AdFormatHelper.applySize(g.this.a_8, g.this.a_3, g.this.a_9);
        }

        if (g.this.a_4 != null) {
          g.this.a_4.a(g.this);
        }

        if (DebugSettings.isOverlayEnabled(g.this.getContext())) {
          g.this.a_6 = new DebugOverlay();
          g.this.a_6.setPlacementId(placementId);
          g.this.a_6.setPackageName(g.this.getContext().getPackageName());
          if (g.this.a_11.getLastResponse() != null) {
            g.this.a_6.setDebugInfo(g.this.a_11.getLastResponse().getDebugInfo());
          }

          if ((g.this.a_3 instanceof WebBannerView)) {
            g.this.a_6.setViewabilityChecker(((WebBannerView)g.this.a_3).getViewabilityChecker());
          }

          g.this.a_3.setOnLongClickListener(new OnLongClickListener()
          {
            public boolean onLongClick(View view) {
              g.this.a_6.setBounds(0, 0, g.this.a_3
                .getWidth(), g.this.a_3.getHeight());

              g.this.a_6.setShown(!g.this.a_6.isShown());

              return true;
            }

          });
          // The debug overlay is drawn over the ad and toggled by a long press.
          g.this.a_3.getOverlay().add(g.this.a_6);
        }
      }

      public void onResult(AdResult result) {
        if (g.this.a_11 != null)
          g.this.a_11.start();
      }

      public void onError(AdErrorInfo error)
      {
        if (g.this.a_4 != null)
          g.this.a_4.a(g.this, c.a(error));
      }

      public void onImpression()
      {
        if (g.this.a_4 != null)
          g.this.a_4.c(g.this);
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

  public void setAdListener(d adListener)
  {
    this.a_4 = adListener;
  }

}
