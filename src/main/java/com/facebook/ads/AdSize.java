/*
 * Public ad size that copies a width and height from an internal AdDimension and converts back on
 * demand; equality and hashing use those two numbers only.
 */
package com.facebook.ads;

import java.io.Serializable;

import unnamed.AdDimension;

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
  private final int width;
  private final int height;

  /**
   * Private, so callers get instances only through the constants above.
   */
  private AdSize(AdDimension internalSize)
  {
    width = internalSize.getWidth();
    height = internalSize.getHeight();
  }

  /**
   * Rebuilds the internal size from the stored width and height through AdDimension.of.
   */
  public AdDimension toInternalSize()
  {
    return AdDimension.of(width, height);
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }

    AdSize other = (AdSize)o;

    if (width != other.width)
      return false;
    if (height != other.height) {
      return false;
    }
    return true;
  }

  /**
   * Standard 31-based combination: width 320 and height 50 give 31 * 320 + 50 = 9970.
   */
  public int hashCode() {
    int result = width;
    result = 31 * result + height;
    return result;
  }
}
