/*
 * Creates GetStickersPacksUseCase objects for Dagger's Factory interface, drawing a
 * StickersPacksRepository and a DispatchersProvider from the two providers held in its fields. The
 * providers are fixed at construction or through create and are only read when get runs, so
 * building the factory does no work on the dependencies themselves.
 */
package com.prinetro.frames.photo.core.domain.usecase;

import com.prinetro.frames.photo.core.domain.repository.StickersPacksRepository;
import com.prinetro.frames.photo.core.domain.utils.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStickersPacksUseCase_Factory implements Factory<GetStickersPacksUseCase> {
  private final Provider<StickersPacksRepository> stickersPacksRepositoryProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public GetStickersPacksUseCase_Factory(
      Provider<StickersPacksRepository> stickersPacksRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.stickersPacksRepositoryProvider = stickersPacksRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Resolves both dependencies on every call and forwards them to newInstance, giving a distinct
   * use case each time.
   */
  @Override
  public GetStickersPacksUseCase get() {
    return newInstance(stickersPacksRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static GetStickersPacksUseCase_Factory create(
      Provider<StickersPacksRepository> stickersPacksRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new GetStickersPacksUseCase_Factory(stickersPacksRepositoryProvider, dispatchersProvider);
  }

  public static GetStickersPacksUseCase newInstance(
      StickersPacksRepository stickersPacksRepository, DispatchersProvider dispatchersProvider) {
    return new GetStickersPacksUseCase(stickersPacksRepository, dispatchersProvider);
  }
}
