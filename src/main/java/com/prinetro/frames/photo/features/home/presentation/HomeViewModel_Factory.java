/*
 * Dagger factory that builds a HomeViewModel from four injected providers. The constructor or
 * create stores the providers. Each get() call asks every provider for a value in a fixed order
 * and passes the values to newInstance, which calls the view model's constructor. newInstance can
 * also be called directly with ready-made dependencies, skipping the providers.
 */
package com.prinetro.frames.photo.features.home.presentation;

import android.content.Context;

import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;
import com.prinetro.frames.photo.core.domain.usecase.GetImagesForSliderUseCase;
import com.prinetro.frames.photo.features.home.presentation.mapper.SliderUiMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  // Providers are kept rather than values, so each get() fetches again; whether the results are
  // shared instances depends on the providers' own scoping.
  private final Provider<GetImagesForSliderUseCase> getImagesForSliderProvider;

  private final Provider<SliderUiMapper> sliderUiMapperProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<Context> contextProvider;

  public HomeViewModel_Factory(Provider<GetImagesForSliderUseCase> getImagesForSliderProvider,
      Provider<SliderUiMapper> sliderUiMapperProvider,
      Provider<AnalyticsService> analyticsServiceProvider, Provider<Context> contextProvider) {
    this.getImagesForSliderProvider = getImagesForSliderProvider;
    this.sliderUiMapperProvider = sliderUiMapperProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeViewModel get() {
    // The argument order must match the HomeViewModel constructor; the Context provider's value
    // becomes appContext.
    return newInstance(getImagesForSliderProvider.get(), sliderUiMapperProvider.get(), analyticsServiceProvider.get(), contextProvider.get());
  }

  // Same as the constructor, offered as a static entry point.
  public static HomeViewModel_Factory create(
      Provider<GetImagesForSliderUseCase> getImagesForSliderProvider,
      Provider<SliderUiMapper> sliderUiMapperProvider,
      Provider<AnalyticsService> analyticsServiceProvider, Provider<Context> contextProvider) {
    return new HomeViewModel_Factory(getImagesForSliderProvider, sliderUiMapperProvider, analyticsServiceProvider, contextProvider);
  }

  public static HomeViewModel newInstance(GetImagesForSliderUseCase getImagesForSlider,
      SliderUiMapper sliderUiMapper, AnalyticsService analyticsService, Context appContext) {
    return new HomeViewModel(getImagesForSlider, sliderUiMapper, analyticsService, appContext);
  }
}
