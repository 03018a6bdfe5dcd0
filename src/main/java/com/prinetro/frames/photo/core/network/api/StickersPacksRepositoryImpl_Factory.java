/*
 * Builds StickersPacksRepositoryImpl instances for Dagger's Factory interface from a
 * StickersPacksApi and an ApiStickersPackMapper; unlike the other repository factories alongside
 * it, no Context is passed. create wraps the two providers, get resolves them, and newInstance
 * runs the constructor.
 */
package com.prinetro.frames.photo.core.network.api;

import com.prinetro.frames.photo.core.network.api.model.mapper.ApiStickersPackMapper;
import com.prinetro.frames.photo.core.network.api.queries.StickersPacksApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickersPacksRepositoryImpl_Factory implements Factory<StickersPacksRepositoryImpl> {
  private final Provider<StickersPacksApi> apiProvider;

  private final Provider<ApiStickersPackMapper> apiStickersPackMapperProvider;

  public StickersPacksRepositoryImpl_Factory(Provider<StickersPacksApi> apiProvider,
      Provider<ApiStickersPackMapper> apiStickersPackMapperProvider) {
    this.apiProvider = apiProvider;
    this.apiStickersPackMapperProvider = apiStickersPackMapperProvider;
  }

  /**
   * Each call yields a new repository built from the values both providers return at that moment,
   * api first and mapper second.
   */
  @Override
  public StickersPacksRepositoryImpl get() {
    return newInstance(apiProvider.get(), apiStickersPackMapperProvider.get());
  }

  public static StickersPacksRepositoryImpl_Factory create(Provider<StickersPacksApi> apiProvider,
      Provider<ApiStickersPackMapper> apiStickersPackMapperProvider) {
    return new StickersPacksRepositoryImpl_Factory(apiProvider, apiStickersPackMapperProvider);
  }

  public static StickersPacksRepositoryImpl newInstance(StickersPacksApi api,
      ApiStickersPackMapper apiStickersPackMapper) {
    return new StickersPacksRepositoryImpl(api, apiStickersPackMapper);
  }
}
