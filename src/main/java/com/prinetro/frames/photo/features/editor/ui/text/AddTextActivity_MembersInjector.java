/*
 * Fills AddTextActivity's injected analyticsService field. Each injectMembers call asks the
 * provider for a value and writes it straight into the activity's package-visible field.
 */
package com.prinetro.frames.photo.features.editor.ui.text;

import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "cast",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddTextActivity_MembersInjector implements MembersInjector<AddTextActivity> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public AddTextActivity_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  // Wraps the provider. No value is requested until injectMembers runs.
  public static MembersInjector<AddTextActivity> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AddTextActivity_MembersInjector(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(AddTextActivity instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  // Assigns the field directly, so the activity's field must be visible in this package and cannot
  // be private. The static form lets a caller set the value without a provider.
  public static void injectAnalyticsService(AddTextActivity instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
