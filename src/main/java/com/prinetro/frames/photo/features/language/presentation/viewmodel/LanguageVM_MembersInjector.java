/*
 * Sets LanguageVM's configService and analyticsService fields after the object exists.
 * LanguageVM_Factory calls the static injectConfigService and injectAnalyticsService setters
 * directly. injectMembers() does the same work by pulling one value from each stored provider,
 * config first and analytics second.
 */
package com.prinetro.frames.photo.features.language.presentation.viewmodel;

import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;
import com.prinetro.frames.photo.core.common.services.configs.RemoteConfigService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageVM_MembersInjector implements MembersInjector<LanguageVM> {
  private final Provider<RemoteConfigService> configServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public LanguageVM_MembersInjector(Provider<RemoteConfigService> configServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.configServiceProvider = configServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<LanguageVM> create(
      Provider<RemoteConfigService> configServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new LanguageVM_MembersInjector(configServiceProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(LanguageVM instance) {
    // Each provider is asked only at injection time, so the instance receives whatever the
    // provider yields then. The fields are assigned directly, which only compiles because they are
    // not private and this class shares LanguageVM's package.
    injectConfigService(instance, configServiceProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectConfigService(LanguageVM instance,
                                         RemoteConfigService configService) {
    instance.configService = configService;
  }

  public static void injectAnalyticsService(LanguageVM instance,
                                            AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
