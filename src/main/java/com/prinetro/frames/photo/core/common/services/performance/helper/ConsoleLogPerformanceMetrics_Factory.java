/*
 * Hands out ConsoleLogPerformanceMetrics objects through Dagger's Factory interface. Each get
 * delegates to newInstance, which calls the no-argument constructor anew.
 */
package com.prinetro.frames.photo.core.common.services.performance.helper;

import dagger.internal.Factory;

public final class ConsoleLogPerformanceMetrics_Factory implements Factory<ConsoleLogPerformanceMetrics> {
  @Override
  public ConsoleLogPerformanceMetrics get() {
    return newInstance();
  }

  public static ConsoleLogPerformanceMetrics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConsoleLogPerformanceMetrics newInstance() {
    return new ConsoleLogPerformanceMetrics();
  }

  private static final class InstanceHolder {
    /**
     * Created the first time InstanceHolder is touched by create; JVM class initialization
     * guarantees only one such factory exists.
     */
    private static final ConsoleLogPerformanceMetrics_Factory INSTANCE = new ConsoleLogPerformanceMetrics_Factory();
  }
}
