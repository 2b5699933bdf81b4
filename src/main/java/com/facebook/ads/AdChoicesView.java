/*
 * Shows a native ad's AdChoices label, optionally after its icon, and reacts to taps on it. When
 * the view starts collapsed to the icon, the first tap widens it to reveal the label and a later
 * tap opens the ad's AdChoices link. The constructor decides visibility, builds the icon and label
 * children and installs the touch listener. The touch listener, expand() and the delayed collapse
 * share the expanded flag, which decides whether the next tap opens the link or expands the view.
 * A collapse is queued 3000 ms after each expansion finishes.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ScreenInfo;
import unnamed.UriOpener;
import unnamed.ViewTag;

public class AdChoicesView extends RelativeLayout
{
  private final Context context;
  private final NativeAd nativeAd;
  private final float density;
  /**
   * Text shown in labelView and measured by expand(); it falls back to "AdChoices" when the ad
   * supplies none.
   */
  private String label;
  private TextView labelView;
  private boolean expanded = false;

  public AdChoicesView(Context context, final NativeAd nativeAd, boolean expand)
  {
    super(context);

    this.context = context;
    this.nativeAd = nativeAd;

    // Scale factor that turns the icon's width and height and the dp margins into pixels.
    density = ScreenInfo.density;

    // When the ad hides AdChoices and its config's allowsHiddenAdChoices is false, the view is set
    // GONE. Construction then stops before the touch listener and children are added, so labelView
    // stays null.
    if ((nativeAd.hidesAdChoices()) && (!nativeAd.getAdConfig().allowsHiddenAdChoices()))
    {
      setVisibility(RelativeLayout.GONE);

      return;
    }

    label = nativeAd.getAdChoicesText();
    if (TextUtils.isEmpty(label))
      label = "AdChoices";

    final NativeAd.Image adChoicesIcon = nativeAd.getAdChoicesIcon();

    // Wrap-content size for the whole view; only the icon path below replaces it with a fixed
    // size.
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

    setOnTouchListener(new OnTouchListener()
    {
      public boolean onTouch(View view, MotionEvent motionEvent)
      {
        boolean handled = false;

        // Only ACTION_DOWN is consumed; every other action returns false.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
        {
          // The expanded flag is true while expanded or when there is no icon to expand from, so in
          // those states a tap opens the link at once.
          if (AdChoicesView.this.expanded)
          {
            if (!TextUtils.isEmpty(AdChoicesView.this.nativeAd.getAdChoicesLinkUrl()))
            {
              // The link string is read twice, once to test for emptiness and once to parse; an
              // empty link makes the tap do nothing beyond returning true.
              UriOpener.open(new UriOpener(), AdChoicesView.this.context, Uri.parse(AdChoicesView.this.nativeAd.getAdChoicesLinkUrl()), nativeAd.getPlacementId());
            }
          }
          else
            AdChoicesView.this.expand();

          handled = true;
        }

        return handled;
      }
    });
    labelView = new TextView(context);
    addView(labelView);

    RelativeLayout.LayoutParams labelLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

    // Starts collapsed only when the caller asks for it and the ad has an icon; otherwise the
    // label is laid out at full width and expanded is true from the start.
    if ((expand) && (adChoicesIcon != null))
    {
      labelLayoutParams.addRule(ALIGN_PARENT_RIGHT, addIcon(adChoicesIcon).getId());

      // A zero label width hides the text until expand() widens it.
      labelLayoutParams.width = 0;
      // Example: a 16 x 16 icon at density 2 gives a 40 x 36 pixel view, that is (16 + 4) * 2 by
      // (16 + 2) * 2.
      layoutParams.width = Math.round((adChoicesIcon.getWidth() + 4) * density);
      layoutParams.height = Math.round((adChoicesIcon.getHeight() + 2) * density);
      this.expanded = false;
    }
    else {
      this.expanded = true;
    }

    setLayoutParams(layoutParams);
    // The label is centred vertically; the icon path also aligns it right against the icon's id.
    labelLayoutParams.addRule(CENTER_VERTICAL, TRUE);
    labelView.setLayoutParams(labelLayoutParams);
    labelView.setSingleLine();
    labelView.setText(label);
    labelView.setTextSize(10.0F);
    labelView.setTextColor(-4341303);

    ViewTag.apply(this, ViewTag.INTERNAL_AD_CHOICES_ICON);
    ViewTag.apply(labelView, ViewTag.INTERNAL_AD_CHOICES_ICON);
  }

  /**
   * Adds an ImageView sized to the icon in pixels, pinned left and centred vertically with 4, 2,
   * 2, 2 dp margins. It hands the view to NativeAd.downloadAndDisplayImage and returns it so the
   * label can be placed against its id.
   */
  private ImageView addIcon(NativeAd.Image adChoicesIcon)
  {
    ImageView imageView = new ImageView(context);
    addView(imageView);

    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Math.round(adChoicesIcon.getWidth() * density), Math.round(adChoicesIcon.getHeight() * density));

    layoutParams.addRule(ALIGN_PARENT_LEFT);
    layoutParams.addRule(CENTER_VERTICAL, TRUE);
    layoutParams.setMargins(Math.round(4.0F * density), Math.round(density * 2.0F), Math.round(2.0F * density), Math.round(2.0F * density));
    imageView.setLayoutParams(layoutParams);
    NativeAd.downloadAndDisplayImage(adChoicesIcon, imageView);

    return imageView;
  }

  private void expand()
  {
    Paint paint = new Paint();
    paint.setTextSize(labelView.getTextSize());
    // The extra width is the label's text width at labelView's current text size plus 4 dp; for
    // example, a 90 px label at density 2 adds 98 px.
    int labelWidth = Math.round(paint.measureText(label) + 4.0F * density);

    // Both widths are captured once, so the later collapse returns to this same startWidth.
    final int startWidth = getWidth();
    final int endWidth = labelWidth + startWidth;

    // Set before the animation starts, so a tap during the 300 ms grow already opens the link.
    this.expanded = true;
    Animation equationAnimation = new Animation()
    {
      protected void applyTransformation(float interpolatedTime, Transformation t)
      {
        // The width is linear in interpolatedTime and truncated to int. Going from 40 px to 138
        // px, time 0.5 gives 89 px for the view and 49 px for the label, which always gets the
        // width beyond startWidth.
        int newWidth = (int)(startWidth + (endWidth - startWidth) * interpolatedTime);

        AdChoicesView.this.getLayoutParams().width = newWidth;
        AdChoicesView.this.requestLayout();
        AdChoicesView.this.labelView.getLayoutParams().width = (newWidth - startWidth);
        AdChoicesView.this.labelView.requestLayout();
      }

      // Tells the animation framework that these frames change the view's bounds.
      public boolean willChangeBounds()
      {
        return true;
      }
    };
    equationAnimation.setAnimationListener(new Animation.AnimationListener()
    {
      public void onAnimationStart(Animation animation)
      {
      }

      public void onAnimationEnd(Animation animation)
      {
        // The Handler binds to the looper of the thread running onAnimationEnd, so the 3000 ms
        // wait and the collapse run there.
        new Handler().postDelayed(new Runnable() {
          // The collapse is skipped if expanded has been cleared in the meantime.
          public void run() { if (AdChoicesView.this.expanded) {
              // Cleared before the shrink starts, so a tap during or after the collapse expands
              // again rather than opening the link.
              AdChoicesView.this.expanded = false;
              Animation animation = new Animation() {
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                  int newWidth = (int)(endWidth + (startWidth - endWidth) * interpolatedTime);
                  AdChoicesView.this.getLayoutParams().width = newWidth;
                  AdChoicesView.this.requestLayout();
                  AdChoicesView.this.labelView.getLayoutParams().width = (newWidth - startWidth);
                  AdChoicesView.this.labelView.requestLayout();
                }

                public boolean willChangeBounds()
                {
                  return true;
                }
              };
              animation.setDuration(300L);
              // Fill-after keeps the last frame's transformation once the 300 ms shrink ends.
              animation.setFillAfter(true);
              AdChoicesView.this.startAnimation(animation); }
          }
        }
        , 3000L);
      }

      public void onAnimationRepeat(Animation animation) {
      }
    });
    equationAnimation.setDuration(300L);
    equationAnimation.setFillAfter(true);
    startAnimation(equationAnimation);
  }
}
