package com.facebook.ads;

import java.util.EnumSet;

/**
 * Types of native media; a_3 holds every value.
 */
public enum h
{
  NONE, ICON, IMAGE, VIDEO;

  public static final EnumSet<h> a_3 = EnumSet.allOf(h.class);
}
