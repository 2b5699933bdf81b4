package com.facebook.ads;

import java.util.EnumSet;

/**
 * Types of native media; ALL holds every value.
 */
public enum NativeMediaType
{
  NONE, ICON, IMAGE, VIDEO;

  /**
   * EnumSet.allOf gives a mutable set, and this one instance is shared by every reader.
   */
  public static final EnumSet<NativeMediaType> ALL = EnumSet.allOf(NativeMediaType.class);
}
