/*
 * Dagger factory for ApiFramesCategoriesMapper: create() returns a single shared factory, and
 * get() constructs a new mapper every time it is called.
 */
package com.prinetro.frames.photo.core.network.api.model.mapper;

import dagger.internal.Factory;

public final class ApiFramesCategoriesMapper_Factory implements Factory<ApiFramesCategoriesMapper> {
  @Override
  public ApiFramesCategoriesMapper get() {
    return newInstance();
  }

  public static ApiFramesCategoriesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiFramesCategoriesMapper newInstance() {
    return new ApiFramesCategoriesMapper();
  }

  /**
   * The JVM initialises this holder only when create() first touches the class.
   */
  private static final class InstanceHolder {
    private static final ApiFramesCategoriesMapper_Factory INSTANCE = new ApiFramesCategoriesMapper_Factory();
  }
}
