/*
 * Builds StickersPacksViewModel for Dagger from two providers: one for the stickers-packs use case
 * and one for the UI mapper. The constructor or create only stores the providers. Each get call
 * pulls a value from both and passes them to newInstance, so any scoping of those dependencies is
 * decided by the providers.
 */
package com.prinetro.frames.photo.features.editor.presentation.viewmodel;

import com.prinetro.frames.photo.core.domain.usecase.GetStickersPacksUseCase;
import com.prinetro.frames.photo.features.editor.presentation.mappers.StickersPackUiMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickersPacksViewModel_Factory implements Factory<StickersPacksViewModel> {
  private final Provider<GetStickersPacksUseCase> getStickersPacksUseCaseProvider;

  private final Provider<StickersPackUiMapper> stickersPacksUiMapperProvider;

  public StickersPacksViewModel_Factory(
      Provider<GetStickersPacksUseCase> getStickersPacksUseCaseProvider,
      Provider<StickersPackUiMapper> stickersPacksUiMapperProvider) {
    this.getStickersPacksUseCaseProvider = getStickersPacksUseCaseProvider;
    this.stickersPacksUiMapperProvider = stickersPacksUiMapperProvider;
  }

  @Override
  public StickersPacksViewModel get() {
    // Both providers are asked again on every call, use case first and then mapper; no view model
    // is cached here.
    return newInstance(getStickersPacksUseCaseProvider.get(), stickersPacksUiMapperProvider.get());
  }

  public static StickersPacksViewModel_Factory create(
      Provider<GetStickersPacksUseCase> getStickersPacksUseCaseProvider,
      Provider<StickersPackUiMapper> stickersPacksUiMapperProvider) {
    return new StickersPacksViewModel_Factory(getStickersPacksUseCaseProvider, stickersPacksUiMapperProvider);
  }

  public static StickersPacksViewModel newInstance(
      GetStickersPacksUseCase getStickersPacksUseCase,
      StickersPackUiMapper stickersPacksUiMapper) {
    return new StickersPacksViewModel(getStickersPacksUseCase, stickersPacksUiMapper);
  }
}
