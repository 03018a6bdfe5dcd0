/*
 * Fills the four injectable fields of a TemplateApplication from providers kept since
 * construction. The constructor and create take the same providers and are interchangeable.
 * injectMembers runs the static setters in a fixed order: image loader, Yandex service,
 * performance service, tracker. The image loader field receives the Provider itself, so no
 * ImageLoader is built during injection. The other three services are fetched from their providers
 * at that moment.
 */
package com.prinetro.frames.photo.app;

import coil.ImageLoader;

import com.prinetro.frames.photo.core.common.services.ads.myTracker.MyTracker;
import com.prinetro.frames.photo.core.common.services.performance.PerformanceService;
import com.prinetro.frames.photo.core.common.services.yandex.YandexService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateApplication_MembersInjector implements MembersInjector<TemplateApplication> {
  /**
   * Handed over unresolved, so an ImageLoader is only created when the application calls get() on
   * the stored provider.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<YandexService> yandexServiceProvider;

  private final Provider<PerformanceService> performanceServiceProvider;

  private final Provider<MyTracker> myTrackerProvider;

  public TemplateApplication_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<YandexService> yandexServiceProvider,
      Provider<PerformanceService> performanceServiceProvider,
      Provider<MyTracker> myTrackerProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.yandexServiceProvider = yandexServiceProvider;
    this.performanceServiceProvider = performanceServiceProvider;
    this.myTrackerProvider = myTrackerProvider;
  }

  public static MembersInjector<TemplateApplication> create(
      Provider<ImageLoader> imageLoaderProvider, Provider<YandexService> yandexServiceProvider,
      Provider<PerformanceService> performanceServiceProvider,
      Provider<MyTracker> myTrackerProvider) {
    return new TemplateApplication_MembersInjector(imageLoaderProvider, yandexServiceProvider, performanceServiceProvider, myTrackerProvider);
  }

  @Override
  public void injectMembers(TemplateApplication instance) {
    // The other three get() calls run in the order written. If one of them throws, the fields set
    // before it stay written and the later ones stay unset.
    injectImageLoader(instance, imageLoaderProvider);
    injectYandexService(instance, yandexServiceProvider.get());
    injectPerformanceService(instance, performanceServiceProvider.get());
    injectMyTracker(instance, myTrackerProvider.get());
  }

  /**
   * Takes a Provider rather than an ImageLoader, matching the application's field type. Writing it
   * creates no loader.
   */
  public static void injectImageLoader(TemplateApplication instance,
      Provider<ImageLoader> imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectYandexService(TemplateApplication instance,
      YandexService yandexService) {
    instance.yandexService = yandexService;
  }

  public static void injectPerformanceService(TemplateApplication instance,
      PerformanceService performanceService) {
    instance.performanceService = performanceService;
  }

  public static void injectMyTracker(TemplateApplication instance, MyTracker myTracker) {
    instance.myTracker = myTracker;
  }
}
