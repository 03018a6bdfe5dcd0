/*
 * Builds GetFramesCategoriesUseCase objects for Dagger's Factory interface, pairing a
 * FramesCategoriesRepository with a DispatchersProvider. create and the constructor only store the
 * two providers; get pulls one value from each and hands them to newInstance, which is the single
 * place the use case constructor runs.
 */
package com.prinetro.frames.photo.core.domain.usecase;

import com.prinetro.frames.photo.core.domain.repository.FramesCategoriesRepository;
import com.prinetro.frames.photo.core.domain.utils.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFramesCategoriesUseCase_Factory implements Factory<GetFramesCategoriesUseCase> {
  private final Provider<FramesCategoriesRepository> repositoryProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public GetFramesCategoriesUseCase_Factory(Provider<FramesCategoriesRepository> repositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Providers are read at call time, repository first and dispatchers second, so each call yields
   * a new use case built from whatever the providers return at that moment.
   */
  @Override
  public GetFramesCategoriesUseCase get() {
    return newInstance(repositoryProvider.get(), dispatchersProvider.get());
  }

  public static GetFramesCategoriesUseCase_Factory create(
      Provider<FramesCategoriesRepository> repositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new GetFramesCategoriesUseCase_Factory(repositoryProvider, dispatchersProvider);
  }

  public static GetFramesCategoriesUseCase newInstance(FramesCategoriesRepository repository,
      DispatchersProvider dispatchersProvider) {
    return new GetFramesCategoriesUseCase(repository, dispatchersProvider);
  }
}
