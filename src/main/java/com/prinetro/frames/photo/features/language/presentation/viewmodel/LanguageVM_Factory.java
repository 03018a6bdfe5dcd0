/*
 * Builds LanguageVM objects for Dagger in two steps. The view model is first constructed with no
 * arguments. Its configService and analyticsService fields are then filled from the two providers
 * held here, using the static setters in LanguageVM_MembersInjector.
 */
package com.prinetro.frames.photo.features.language.presentation.viewmodel;

import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;
import com.prinetro.frames.photo.core.common.services.configs.RemoteConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageVM_Factory implements Factory<LanguageVM> {
  private final Provider<RemoteConfigService> configServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public LanguageVM_Factory(Provider<RemoteConfigService> configServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.configServiceProvider = configServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public LanguageVM get() {
    // Injection has to come after construction because the fields belong to the new instance. The
    // object returned has both services set, each taken from its provider at the moment of this
    // call.
    LanguageVM instance = newInstance();
    LanguageVM_MembersInjector.injectConfigService(instance, configServiceProvider.get());
    LanguageVM_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  public static LanguageVM_Factory create(Provider<RemoteConfigService> configServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new LanguageVM_Factory(configServiceProvider, analyticsServiceProvider);
  }

  public static LanguageVM newInstance() {
    return new LanguageVM();
  }
}
