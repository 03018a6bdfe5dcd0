/*
 * Supplies CoroutineDispatchersProvider, which takes no dependencies; the factory itself is
 * shared, while each get call builds a new provider object.
 */
package com.prinetro.frames.photo.core.domain.utils;

import dagger.internal.Factory;

public final class CoroutineDispatchersProvider_Factory implements Factory<CoroutineDispatchersProvider> {
  @Override
  public CoroutineDispatchersProvider get() {
    return newInstance();
  }

  public static CoroutineDispatchersProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatchersProvider newInstance() {
    return new CoroutineDispatchersProvider();
  }

  /**
   * Defers creating the shared factory until create first reads INSTANCE, relying on JVM class
   * initialization for one-time, thread-safe setup.
   */
  private static final class InstanceHolder {
    private static final CoroutineDispatchersProvider_Factory INSTANCE = new CoroutineDispatchersProvider_Factory();
  }
}
