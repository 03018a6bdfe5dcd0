/*
 * Builds FramesCategoriesViewModel for Dagger from four providers: the categories use case, the
 * popular frames use case, the network service and the analytics service. The constructor, or
 * create, only stores the providers. Each get call then pulls one value from every provider in
 * that fixed order and passes them to newInstance, which calls the view model constructor.
 */
package com.prinetro.frames.photo.features.frame.presentation.viewmodel;

import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;
import com.prinetro.frames.photo.core.domain.usecase.GetFramesCategoriesUseCase;
import com.prinetro.frames.photo.core.domain.usecase.GetPopularFramesUseCase;
import com.prinetro.frames.photo.features.editor.common.services.network.NetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FramesCategoriesViewModel_Factory implements Factory<FramesCategoriesViewModel> {
  private final Provider<GetFramesCategoriesUseCase> framesCategoriesUseCaseProvider;

  private final Provider<GetPopularFramesUseCase> popularFramesUseCaseProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public FramesCategoriesViewModel_Factory(
      Provider<GetFramesCategoriesUseCase> framesCategoriesUseCaseProvider,
      Provider<GetPopularFramesUseCase> popularFramesUseCaseProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.framesCategoriesUseCaseProvider = framesCategoriesUseCaseProvider;
    this.popularFramesUseCaseProvider = popularFramesUseCaseProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public FramesCategoriesViewModel get() {
    // Every call asks each provider again and builds a new view model, so whether two view models
    // share a dependency depends on how that provider is bound, not on this factory.
    return newInstance(framesCategoriesUseCaseProvider.get(), popularFramesUseCaseProvider.get(), networkServiceProvider.get(), analyticsServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor; no provider is read until get runs.
   */
  public static FramesCategoriesViewModel_Factory create(
      Provider<GetFramesCategoriesUseCase> framesCategoriesUseCaseProvider,
      Provider<GetPopularFramesUseCase> popularFramesUseCaseProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new FramesCategoriesViewModel_Factory(framesCategoriesUseCaseProvider, popularFramesUseCaseProvider, networkServiceProvider, analyticsServiceProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the view model without going
   * through providers; the argument order must match the view model constructor.
   */
  public static FramesCategoriesViewModel newInstance(
      GetFramesCategoriesUseCase framesCategoriesUseCase,
      GetPopularFramesUseCase popularFramesUseCase, NetworkService networkService,
      AnalyticsService analyticsService) {
    return new FramesCategoriesViewModel(framesCategoriesUseCase, popularFramesUseCase, networkService, analyticsService);
  }
}
