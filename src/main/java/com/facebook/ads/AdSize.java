package com.facebook.ads;

import java.io.Serializable;

import unnamed.AdDimension;

/**
 * Banner sizes kept as width and height; equality and hash use only those two values.
 */
public class AdSize
  implements Serializable
{

  @Deprecated
  public static final AdSize BANNER_320_50 = new AdSize(AdDimension.BANNER_320_50);

  public static final AdSize BANNER_HEIGHT_50 = new AdSize(AdDimension.BANNER_HEIGHT_50);

  public static final AdSize BANNER_HEIGHT_90 = new AdSize(AdDimension.BANNER_HEIGHT_90);

  public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(AdDimension.RECTANGLE_HEIGHT_250);

  /**
   * The interstitial size is refused by the banner view AdView.
   */
  public static final AdSize INTERSTITIAL = new AdSize(AdDimension.INTERSTITIAL);
  private final int a_3;
  private final int b_4;

  private AdSize(AdDimension internalSize)
  {
    a_3 = internalSize.getWidth();
    b_4 = internalSize.getHeight();
  }

  public AdDimension a()
  {
    return AdDimension.of(a_3, b_4);
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }

    AdSize other = (AdSize)o;

    if (a_3 != other.a_3)
      return false;
    if (b_4 != other.b_4) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    int result = a_3;
    result = 31 * result + b_4;
    return result;
  }
}
