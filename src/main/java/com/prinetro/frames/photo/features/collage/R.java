package com.prinetro.frames.photo.features.collage;

public final class R {
  private R() {
  }
}
