/*
 * Supplies PopularFramesRepositoryImpl through Dagger's Factory interface, combining a
 * PopularFramesApi, an ApiFramesMapper and a Context. The providers are kept in fields and only
 * resolved inside get, which hands the three values to newInstance; newInstance is static so the
 * repository can also be built from values already at hand.
 */
package com.prinetro.frames.photo.core.network.api;

import android.content.Context;

import com.prinetro.frames.photo.core.network.api.model.mapper.ApiFramesMapper;
import com.prinetro.frames.photo.core.network.api.queries.PopularFramesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopularFramesRepositoryImpl_Factory implements Factory<PopularFramesRepositoryImpl> {
  private final Provider<PopularFramesApi> apiProvider;

  private final Provider<ApiFramesMapper> apiFramesMapperProvider;

  private final Provider<Context> contextProvider;

  public PopularFramesRepositoryImpl_Factory(Provider<PopularFramesApi> apiProvider,
      Provider<ApiFramesMapper> apiFramesMapperProvider, Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.apiFramesMapperProvider = apiFramesMapperProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Every call resolves the three providers anew and constructs a separate repository; whether the
   * dependencies themselves are shared depends on what the providers return.
   */
  @Override
  public PopularFramesRepositoryImpl get() {
    return newInstance(apiProvider.get(), apiFramesMapperProvider.get(), contextProvider.get());
  }

  public static PopularFramesRepositoryImpl_Factory create(
      Provider<PopularFramesApi> apiProvider, Provider<ApiFramesMapper> apiFramesMapperProvider,
      Provider<Context> contextProvider) {
    return new PopularFramesRepositoryImpl_Factory(apiProvider, apiFramesMapperProvider, contextProvider);
  }

  public static PopularFramesRepositoryImpl newInstance(PopularFramesApi api,
      ApiFramesMapper apiFramesMapper, Context context) {
    return new PopularFramesRepositoryImpl(api, apiFramesMapper, context);
  }
}
