/*
 * Banner ad view that drives an AdController and presents whatever creative view the controller
 * delivers. The constructor checks the size and wires a controller listener that swaps in the
 * delivered view, sizes web banners and forwards click, load, error and impression events to the
 * app's AdListener. When debug settings allow, the listener also attaches a long-press overlay.
 * loadAd starts the controller once and reloads it afterwards, while window visibility and
 * configuration changes pause, resume or resize the current creative.
 */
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

public class AdView extends RelativeLayout implements Ad
{
  private View adView;
  private final DisplayMetrics displayMetrics;
  private final AdDimension internalSize;
  private final String placementId;
  private DebugOverlay debugOverlay;
  private AdController adController;
  private AdListener adListener;
  private static final AdCategory AD_CATEGORY = AdCategory.ADS;
  /**
   * Set after the first load so later loadAd calls reload instead; volatile so the write is seen
   * across threads.
   */
  private volatile boolean loadStarted;

  public AdView(Context context, final String placementId, AdSize adSize)
  {
    super(context);

    // INTERSTITIAL is rejected by reference comparison, together with null.
    if ((adSize == null) || (adSize == AdSize.INTERSTITIAL)) {
      throw new IllegalArgumentException("adSize");
    }

    displayMetrics = getContext().getResources().getDisplayMetrics();
    this.internalSize = adSize.toInternalSize();
    this.placementId = placementId;

    // The ad format is derived from the requested dimension before the controller is built.
    AdFormat initConfig = AdFormatHelper.formatFor(this.internalSize);
    adController = new AdController(context, placementId, initConfig, AdTemplate.BANNER, adSize.toInternalSize(), AD_CATEGORY, 1, false);

    adController.setListener(new AdControllerListener()
    {
      public void onClicked() {
        if (AdView.this.adListener != null)
          AdView.this.adListener.onAdClicked(AdView.this);
      }

      public void onViewReady(View adView)
      {
        // The controller must deliver a view; null is treated as a state error rather than
        // skipped.
        if (adView == null) {
          throw new IllegalStateException("Cannot present null view");
        }
        AdView.this.adView = adView;

        // Earlier creatives are removed so only the newest view is a child.
        AdView.this.removeAllViews();
        AdView.this.addView(AdView.this.adView);

        // Only web banners get explicit sizing from the display metrics and dimension here.
        if ((AdView.this.adView instanceof WebBannerView)) {
          AdFormatHelper.applySize(AdView.this.displayMetrics, AdView.this.adView, AdView.this.internalSize);
        }

        if (AdView.this.adListener != null) {
          AdView.this.adListener.onAdLoaded(AdView.this);
        }

        if (DebugSettings.isOverlayEnabled(AdView.this.getContext())) {
          AdView.this.debugOverlay = new DebugOverlay();
          AdView.this.debugOverlay.setPlacementId(placementId);
          AdView.this.debugOverlay.setPackageName(AdView.this.getContext().getPackageName());
          if (AdView.this.adController.getLastResponse() != null) {
            AdView.this.debugOverlay.setDebugInfo(AdView.this.adController.getLastResponse().getDebugInfo());
          }

          if ((AdView.this.adView instanceof WebBannerView)) {
            AdView.this.debugOverlay.setViewabilityChecker(((WebBannerView)AdView.this.adView).getViewabilityChecker());
          }

          // A long press resizes the overlay to the creative's current bounds and toggles it on or
          // off.
          AdView.this.adView.setOnLongClickListener(new OnLongClickListener()
          {
            public boolean onLongClick(View view) {
              AdView.this.debugOverlay.setBounds(0, 0, AdView.this.adView
                .getWidth(), AdView.this.adView.getHeight());

              AdView.this.debugOverlay.setShown(!AdView.this.debugOverlay.isShown());

              return true;
            }

          });
          AdView.this.adView.getOverlay().add(AdView.this.debugOverlay);
        }
      }

      // Each result is answered by calling start() on the controller, if it still exists.
      public void onResult(AdResult result) {
        if (AdView.this.adController != null)
          AdView.this.adController.start();
      }

      public void onError(AdErrorInfo error)
      {
        if (AdView.this.adListener != null)
          AdView.this.adListener.onError(AdView.this, AdError.from(error));
      }

      public void onImpression()
      {
        if (AdView.this.adListener != null)
          AdView.this.adListener.onLoggingImpression(AdView.this);
      }
    });
  }

  /**
   * The first call loads and any later call reloads, both with the given markup; the public loadAd
   * passes null.
   */
  private void loadAd(String adMarkup)
  {
    if (!loadStarted) {
      adController.load(adMarkup);
      loadStarted = true;
    }
    else if (adController != null)
      adController.reload(adMarkup);
  }

  public void loadAd()
  {
    loadAd(null);
  }

  public String getPlacementId()
  {
    return placementId;
  }

  protected void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
    // Unlike onViewReady, this resizes the current creative whatever its type.
    if (adView != null)
      AdFormatHelper.applySize(displayMetrics, adView, internalSize);
  }

  protected void onWindowVisibilityChanged(int visibility)
  {
    super.onWindowVisibilityChanged(visibility);
    if (adController == null)
      return;
    // INVISIBLE neither pauses nor resumes.
    if (visibility == VISIBLE)
      adController.resume();
    else if (visibility == GONE)
      adController.pause();
  }

  /**
   * May be null; every forwarding callback checks for null first.
   */
  public void setAdListener(AdListener adListener)
  {
    this.adListener = adListener;
  }

}
