/*
 * Supplies GetImagesForSliderUseCase through Dagger's Factory interface from a
 * SliderImagesRepository provider and a DispatchersProvider provider. The static create wraps the
 * providers in a factory, get resolves both and passes them to newInstance, and newInstance holds
 * the one constructor call, which callers can also use directly with values they already hold.
 */
package com.prinetro.frames.photo.core.domain.usecase;

import com.prinetro.frames.photo.core.domain.repository.SliderImagesRepository;
import com.prinetro.frames.photo.core.domain.utils.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetImagesForSliderUseCase_Factory implements Factory<GetImagesForSliderUseCase> {
  private final Provider<SliderImagesRepository> sliderImagesRepositoryProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public GetImagesForSliderUseCase_Factory(
      Provider<SliderImagesRepository> sliderImagesRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.sliderImagesRepositoryProvider = sliderImagesRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Nothing is cached here: each call resolves both providers again and builds a fresh use case.
   */
  @Override
  public GetImagesForSliderUseCase get() {
    return newInstance(sliderImagesRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static GetImagesForSliderUseCase_Factory create(
      Provider<SliderImagesRepository> sliderImagesRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new GetImagesForSliderUseCase_Factory(sliderImagesRepositoryProvider, dispatchersProvider);
  }

  public static GetImagesForSliderUseCase newInstance(
      SliderImagesRepository sliderImagesRepository, DispatchersProvider dispatchersProvider) {
    return new GetImagesForSliderUseCase(sliderImagesRepository, dispatchersProvider);
  }
}
