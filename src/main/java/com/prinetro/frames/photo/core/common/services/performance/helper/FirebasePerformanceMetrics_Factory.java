/*
 * Builds FirebasePerformanceMetrics with its no-argument constructor on every get or newInstance
 * call; create reuses a single factory.
 */
package com.prinetro.frames.photo.core.common.services.performance.helper;

import dagger.internal.Factory;

public final class FirebasePerformanceMetrics_Factory implements Factory<FirebasePerformanceMetrics> {
  @Override
  public FirebasePerformanceMetrics get() {
    return newInstance();
  }

  public static FirebasePerformanceMetrics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebasePerformanceMetrics newInstance() {
    return new FirebasePerformanceMetrics();
  }

  /**
   * Lazy holder: the nested class is initialized once, on first access from create, which creates
   * INSTANCE without explicit locking.
   */
  private static final class InstanceHolder {
    private static final FirebasePerformanceMetrics_Factory INSTANCE = new FirebasePerformanceMetrics_Factory();
  }
}
