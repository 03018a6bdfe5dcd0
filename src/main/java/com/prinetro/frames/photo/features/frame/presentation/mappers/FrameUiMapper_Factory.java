/*
 * Supplies FrameUiMapper instances to Dagger. get and newInstance each build a fresh mapper from
 * its no-argument constructor, while create returns one shared factory object.
 */
package com.prinetro.frames.photo.features.frame.presentation.mappers;

import dagger.internal.Factory;

public final class FrameUiMapper_Factory implements Factory<FrameUiMapper> {
  @Override
  public FrameUiMapper get() {
    return newInstance();
  }

  public static FrameUiMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FrameUiMapper newInstance() {
    return new FrameUiMapper();
  }

  private static final class InstanceHolder {
    private static final FrameUiMapper_Factory INSTANCE = new FrameUiMapper_Factory();
  }
}
