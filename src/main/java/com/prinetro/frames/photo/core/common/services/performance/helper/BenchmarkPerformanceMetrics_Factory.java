/*
 * Supplies BenchmarkPerformanceMetrics to Dagger. Each get or newInstance call builds a new
 * object, while create returns one shared factory.
 */
package com.prinetro.frames.photo.core.common.services.performance.helper;

import dagger.internal.Factory;

public final class BenchmarkPerformanceMetrics_Factory implements Factory<BenchmarkPerformanceMetrics> {
  @Override
  public BenchmarkPerformanceMetrics get() {
    return newInstance();
  }

  public static BenchmarkPerformanceMetrics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BenchmarkPerformanceMetrics newInstance() {
    return new BenchmarkPerformanceMetrics();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder once, on the first create call, so the shared factory is
     * built lazily and thread-safely.
     */
    private static final BenchmarkPerformanceMetrics_Factory INSTANCE = new BenchmarkPerformanceMetrics_Factory();
  }
}
