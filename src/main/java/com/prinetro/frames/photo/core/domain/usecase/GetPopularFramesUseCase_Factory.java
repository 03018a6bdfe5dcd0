/*
 * Produces GetPopularFramesUseCase instances for Dagger's Factory contract from a
 * PopularFramesRepository provider and a DispatchersProvider provider. Construction is split so
 * that create keeps the providers, get resolves them only when called, and newInstance holds the
 * single constructor call that both paths share.
 */
package com.prinetro.frames.photo.core.domain.usecase;

import com.prinetro.frames.photo.core.domain.repository.PopularFramesRepository;
import com.prinetro.frames.photo.core.domain.utils.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPopularFramesUseCase_Factory implements Factory<GetPopularFramesUseCase> {
  private final Provider<PopularFramesRepository> popularFramesRepositoryProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public GetPopularFramesUseCase_Factory(Provider<PopularFramesRepository> popularFramesRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.popularFramesRepositoryProvider = popularFramesRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * The repository provider is asked first, then the dispatchers provider; each call returns a new
   * use case because newInstance always runs the constructor.
   */
  @Override
  public GetPopularFramesUseCase get() {
    return newInstance(popularFramesRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static GetPopularFramesUseCase_Factory create(
      Provider<PopularFramesRepository> popularFramesRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new GetPopularFramesUseCase_Factory(popularFramesRepositoryProvider, dispatchersProvider);
  }

  /**
   * Static, so code that already has both values can build the use case without any providers.
   */
  public static GetPopularFramesUseCase newInstance(
      PopularFramesRepository popularFramesRepository, DispatchersProvider dispatchersProvider) {
    return new GetPopularFramesUseCase(popularFramesRepository, dispatchersProvider);
  }
}
