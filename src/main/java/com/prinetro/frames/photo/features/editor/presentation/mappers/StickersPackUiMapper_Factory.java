/*
 * Supplies StickersPackUiMapper instances to Dagger. get and newInstance each build a new mapper
 * with no arguments, while create always returns one shared factory held in a lazily loaded holder
 * class.
 */
package com.prinetro.frames.photo.features.editor.presentation.mappers;

import dagger.internal.Factory;

public final class StickersPackUiMapper_Factory implements Factory<StickersPackUiMapper> {
  @Override
  public StickersPackUiMapper get() {
    return newInstance();
  }

  public static StickersPackUiMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StickersPackUiMapper newInstance() {
    return new StickersPackUiMapper();
  }

  private static final class InstanceHolder {
    private static final StickersPackUiMapper_Factory INSTANCE = new StickersPackUiMapper_Factory();
  }
}
