/*
 * Dagger factory for ApiStickersPackMapper: callers get the one shared factory through create(),
 * and get() delegates to newInstance() for a fresh mapper.
 */
package com.prinetro.frames.photo.core.network.api.model.mapper;

import dagger.internal.Factory;

public final class ApiStickersPackMapper_Factory implements Factory<ApiStickersPackMapper> {
  @Override
  public ApiStickersPackMapper get() {
    return newInstance();
  }

  public static ApiStickersPackMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiStickersPackMapper newInstance() {
    return new ApiStickersPackMapper();
  }

  /**
   * Lazy holder: the instance exists only after create() runs once.
   */
  private static final class InstanceHolder {
    private static final ApiStickersPackMapper_Factory INSTANCE = new ApiStickersPackMapper_Factory();
  }
}
