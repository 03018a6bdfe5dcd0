/*
 * Supplies SliderUiMapper instances to Dagger. create() returns one shared factory that
 * InstanceHolder builds on first use, and each get() makes a fresh mapper through newInstance(),
 * so no mapper is reused between calls.
 */
package com.prinetro.frames.photo.features.home.presentation.mapper;

import dagger.internal.Factory;

public final class SliderUiMapper_Factory implements Factory<SliderUiMapper> {
  @Override
  public SliderUiMapper get() {
    return newInstance();
  }

  public static SliderUiMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SliderUiMapper newInstance() {
    return new SliderUiMapper();
  }

  private static final class InstanceHolder {
    private static final SliderUiMapper_Factory INSTANCE = new SliderUiMapper_Factory();
  }
}
