/*
 * Supplies YandexMetricHelper objects, a new one per get or newInstance call, through a single
 * factory shared by all create callers.
 */
package com.prinetro.frames.photo.core.common.services.yandex.helpers;

import dagger.internal.Factory;

public final class YandexMetricHelper_Factory implements Factory<YandexMetricHelper> {
  @Override
  public YandexMetricHelper get() {
    return newInstance();
  }

  public static YandexMetricHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static YandexMetricHelper newInstance() {
    return new YandexMetricHelper();
  }

  private static final class InstanceHolder {
    /**
     * Initialized once by the JVM on the first create call, so no locking is needed.
     */
    private static final YandexMetricHelper_Factory INSTANCE = new YandexMetricHelper_Factory();
  }
}
