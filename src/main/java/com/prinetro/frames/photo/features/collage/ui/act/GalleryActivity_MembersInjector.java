/*
 * Sets GalleryActivity's package-private analyticsService field from a Provider. injectMembers
 * calls Provider.get once per injection and passes the result to the static
 * injectAnalyticsService, which can also be called directly with a ready instance; create is a
 * factory that just wraps the provider.
 */
package com.prinetro.frames.photo.features.collage.ui.act;

import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleryActivity_MembersInjector implements MembersInjector<GalleryActivity> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public GalleryActivity_MembersInjector(final Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<GalleryActivity> create(
      final Provider<AnalyticsService> analyticsServiceProvider) {
    return new GalleryActivity_MembersInjector(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(final GalleryActivity instance) {
    // Calls get on each injection; whether instances are shared depends on how the provider is
    // bound.
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectAnalyticsService(final GalleryActivity instance,
      final AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
