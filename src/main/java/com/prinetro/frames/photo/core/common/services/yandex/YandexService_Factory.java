/*
 * Builds a YandexService for Dagger, taking its YandexMetricHelper from the stored provider on
 * each get call, so each service receives whatever that provider returns at that moment.
 */
package com.prinetro.frames.photo.core.common.services.yandex;

import com.prinetro.frames.photo.core.common.services.yandex.helpers.YandexMetricHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YandexService_Factory implements Factory<YandexService> {
  private final Provider<YandexMetricHelper> metricHelperProvider;

  public YandexService_Factory(Provider<YandexMetricHelper> metricHelperProvider) {
    this.metricHelperProvider = metricHelperProvider;
  }

  @Override
  public YandexService get() {
    return newInstance(metricHelperProvider.get());
  }

  /**
   * Returns a new factory on every call, because each one keeps its own provider instead of
   * sharing a static instance.
   */
  public static YandexService_Factory create(Provider<YandexMetricHelper> metricHelperProvider) {
    return new YandexService_Factory(metricHelperProvider);
  }

  public static YandexService newInstance(YandexMetricHelper metricHelper) {
    return new YandexService(metricHelper);
  }
}
