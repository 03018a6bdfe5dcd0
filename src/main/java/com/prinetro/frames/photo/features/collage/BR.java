/*
 * Declares one public integer constant, _all, whose value is 0.
 */
package com.prinetro.frames.photo.features.collage;

public class BR {
  public static final int _all = 0;
}
