/*
 * Builds FramesViewModel for Dagger from three providers: the frames categories use case, the
 * FrameUiMapper and the network receiver service. The providers are stored at construction, and
 * each get reads all three in that order and hands the values to newInstance, which runs the view
 * model constructor.
 */
package com.prinetro.frames.photo.features.frame.presentation.viewmodel;

import com.prinetro.frames.photo.core.domain.usecase.GetFramesCategoriesUseCase;
import com.prinetro.frames.photo.features.editor.common.services.network.NetworkReceiverService;
import com.prinetro.frames.photo.features.frame.presentation.mappers.FrameUiMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FramesViewModel_Factory implements Factory<FramesViewModel> {
  private final Provider<GetFramesCategoriesUseCase> getFramesCategoriesUseCaseProvider;

  private final Provider<FrameUiMapper> frameUiMapperProvider;

  private final Provider<NetworkReceiverService> networkReceiverProvider;

  public FramesViewModel_Factory(
      Provider<GetFramesCategoriesUseCase> getFramesCategoriesUseCaseProvider,
      Provider<FrameUiMapper> frameUiMapperProvider,
      Provider<NetworkReceiverService> networkReceiverProvider) {
    this.getFramesCategoriesUseCaseProvider = getFramesCategoriesUseCaseProvider;
    this.frameUiMapperProvider = frameUiMapperProvider;
    this.networkReceiverProvider = networkReceiverProvider;
  }

  @Override
  public FramesViewModel get() {
    // Each call builds a new view model and asks every provider again; nothing is cached here.
    return newInstance(getFramesCategoriesUseCaseProvider.get(), frameUiMapperProvider.get(), networkReceiverProvider.get());
  }

  public static FramesViewModel_Factory create(
      Provider<GetFramesCategoriesUseCase> getFramesCategoriesUseCaseProvider,
      Provider<FrameUiMapper> frameUiMapperProvider,
      Provider<NetworkReceiverService> networkReceiverProvider) {
    // Only wraps the providers; none is queried before get.
    return new FramesViewModel_Factory(getFramesCategoriesUseCaseProvider, frameUiMapperProvider, networkReceiverProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies; the parameter
   * order mirrors the view model constructor.
   */
  public static FramesViewModel newInstance(
      GetFramesCategoriesUseCase getFramesCategoriesUseCase, FrameUiMapper frameUiMapper,
      NetworkReceiverService networkReceiver) {
    return new FramesViewModel(getFramesCategoriesUseCase, frameUiMapper, networkReceiver);
  }
}
