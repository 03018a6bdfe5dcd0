/*
 * Dagger factory for LoggingInterceptor: create() hands out one shared factory, and each get()
 * builds a fresh interceptor.
 */
package com.prinetro.frames.photo.core.network.api.interceptors;

import dagger.internal.Factory;

public final class LoggingInterceptor_Factory implements Factory<LoggingInterceptor> {
  @Override
  public LoggingInterceptor get() {
    return newInstance();
  }

  public static LoggingInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoggingInterceptor newInstance() {
    return new LoggingInterceptor();
  }

  /**
   * This nested holder lets the JVM create the shared factory lazily, on first use.
   */
  private static final class InstanceHolder {
    private static final LoggingInterceptor_Factory INSTANCE = new LoggingInterceptor_Factory();
  }
}
