/*
 * Dagger factory whose shared instance comes from create(); each get() returns a newly constructed
 * ApiFramesMapper.
 */
package com.prinetro.frames.photo.core.network.api.model.mapper;

import dagger.internal.Factory;

public final class ApiFramesMapper_Factory implements Factory<ApiFramesMapper> {
  @Override
  public ApiFramesMapper get() {
    return newInstance();
  }

  public static ApiFramesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiFramesMapper newInstance() {
    return new ApiFramesMapper();
  }

  /**
   * The shared factory is built lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final ApiFramesMapper_Factory INSTANCE = new ApiFramesMapper_Factory();
  }
}
