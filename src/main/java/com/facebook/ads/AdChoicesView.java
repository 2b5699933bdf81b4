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

/**
 * AdChoices badge for a native ad. The first tap expands it to show the label, and a tap while
 * expanded opens the ad's link.
 */
public class AdChoicesView extends RelativeLayout
{
  private final Context a_3;
  private final NativeAd a_4;
  private final float a_6;
  private String a_7;
  private TextView a_8;
  private boolean a = false;

  public AdChoicesView(Context context, final NativeAd nativeAd, boolean expand)
  {
    super(context);

    this.a_3 = context;
    this.a_4 = nativeAd;

    a_6 = ScreenInfo.density;

    // When the ad reports this flag and its config does not allow it, the view is hidden and left
    // without children or a touch listener.
    if ((nativeAd.a_11()) && (!nativeAd.a_8().e_3()))
    {
      setVisibility(RelativeLayout.GONE);

      return;
    }

    a_7 = nativeAd.e();
    // Falls back to the default label when the ad gives none.
    if (TextUtils.isEmpty(a_7))
      a_7 = "AdChoices";

    final NativeAd.Image adChoicesIcon = nativeAd.c();

    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);

    setOnTouchListener(new OnTouchListener()
    {
      public boolean onTouch(View view, MotionEvent motionEvent)
      {
        boolean handled = false;

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
        {
          // Field a is true while expanded or when there is no icon to expand from, so in those
          // states a tap opens the link at once.
          if (AdChoicesView.this.a)
          {
            if (!TextUtils.isEmpty(AdChoicesView.this.a_4.d()))
            {
              UriOpener.open(new UriOpener(), AdChoicesView.this.a_3, Uri.parse(AdChoicesView.this.a_4.d()), nativeAd.i());
            }
          }
          else
            AdChoicesView.this.a();

          handled = true;
        }

        return handled;
      }
    });
    a_8 = new TextView(context);
    addView(a_8);

    RelativeLayout.LayoutParams labelLayoutParams = new RelativeLayout.LayoutParams(-2, -2);

    // With an icon, the view starts collapsed to the icon size plus margins: 4 dp wider and 2 dp
    // taller. At density 2 and a 16x16 icon that is 40x36 px. The label width is 0.
    if ((expand) && (adChoicesIcon != null))
    {
      labelLayoutParams.addRule(11, a(adChoicesIcon).getId());

      labelLayoutParams.width = 0;
      layoutParams.width = Math.round((adChoicesIcon.a() + 4) * a_6);
      layoutParams.height = Math.round((adChoicesIcon.b() + 2) * a_6);
      this.a = false;
    }
    else {
      this.a = true;
    }

    setLayoutParams(layoutParams);
    // Rule 15 centres the label vertically; the icon path also sets rule 11 against the icon's id.
    labelLayoutParams.addRule(15, -1);
    a_8.setLayoutParams(labelLayoutParams);
    a_8.setSingleLine();
    a_8.setText(a_7);
    a_8.setTextSize(10.0F);
    // Packed ARGB colour for the label text.
    a_8.setTextColor(-4341303);

    ViewTag.apply(this, ViewTag.INTERNAL_AD_CHOICES_ICON);
    ViewTag.apply(a_8, ViewTag.INTERNAL_AD_CHOICES_ICON);
  }

  /**
   * Adds the icon at its size scaled by density, aligned left and centred vertically, with a 4 dp
   * left margin and 2 dp on the other sides.
   */
  private ImageView a(NativeAd.Image adChoicesIcon)
  {
    ImageView imageView = new ImageView(a_3);
    addView(imageView);

    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Math.round(adChoicesIcon.a() * a_6), Math.round(adChoicesIcon.b() * a_6));

    layoutParams.addRule(9);
    layoutParams.addRule(15, -1);
    layoutParams.setMargins(Math.round(4.0F * a_6), Math.round(a_6 * 2.0F), Math.round(2.0F * a_6), Math.round(2.0F * a_6));
    imageView.setLayoutParams(layoutParams);
    NativeAd.downloadAndDisplayImage(adChoicesIcon, imageView);

    return imageView;
  }

  /**
   * Grows the view by the label's text width plus 4 dp over 300 ms, then shrinks it back after 3 s
   * if still expanded.
   */
  private void a()
  {
    Paint paint = new Paint();
    paint.setTextSize(a_8.getTextSize());
    int labelWidth = Math.round(paint.measureText(a_7) + 4.0F * a_6);

    final int startWidth = getWidth();
    final int endWidth = labelWidth + startWidth;

    // Set before the animation starts so a tap during the expand opens the link instead of
    // starting a second expand.
    this.a = true;
    Animation equationAnimation = new Animation()
    {
      protected void applyTransformation(float interpolatedTime, Transformation t)
      {
        int newWidth = (int)(startWidth + (endWidth - startWidth) * interpolatedTime);

        AdChoicesView.this.getLayoutParams().width = newWidth;
        AdChoicesView.this.requestLayout();
        // The label gets only the width added beyond the starting width, so it is 0 at both ends
        // of the animation.
        AdChoicesView.this.a_8.getLayoutParams().width = (newWidth - startWidth);
        AdChoicesView.this.a_8.requestLayout();
      }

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
        new Handler().postDelayed(new Runnable() {
          // The collapse is skipped if a has been cleared in the meantime.
          public void run() { if (AdChoicesView.this.a) {
              AdChoicesView.this.a = false;
              Animation animation = new Animation() {
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                  int newWidth = (int)(endWidth + (startWidth - endWidth) * interpolatedTime);
                  AdChoicesView.this.getLayoutParams().width = newWidth;
                  AdChoicesView.this.requestLayout();
                  AdChoicesView.this.a_8.getLayoutParams().width = (newWidth - startWidth);
                  AdChoicesView.this.a_8.requestLayout();
                }

                public boolean willChangeBounds()
                {
                  return true;
                }
              };
              animation.setDuration(300L);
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
