/*
 * Builds FramesCategoriesRepositoryImpl objects for Dagger's Factory interface from four
 * providers: the categories API, a categories mapper, a frames mapper and an Android Context.
 * create and the constructor only store the providers; get resolves all four and passes them to
 * newInstance, which calls the repository constructor. The argument order of newInstance must
 * match that constructor, so adding or reordering a dependency means changing the fields, the
 * constructor, create, get and newInstance together.
 */
package com.prinetro.frames.photo.core.network.api;

import android.content.Context;

import com.prinetro.frames.photo.core.network.api.model.mapper.ApiFramesCategoriesMapper;
import com.prinetro.frames.photo.core.network.api.model.mapper.ApiFramesMapper;
import com.prinetro.frames.photo.core.network.api.queries.FramesCategoriesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FramesCategoriesRepositoryImpl_Factory implements Factory<FramesCategoriesRepositoryImpl> {
  private final Provider<FramesCategoriesApi> apiProvider;

  private final Provider<ApiFramesCategoriesMapper> apiFramesCategoriesMapperProvider;

  private final Provider<ApiFramesMapper> apiFramesMapperProvider;

  private final Provider<Context> contextProvider;

  public FramesCategoriesRepositoryImpl_Factory(Provider<FramesCategoriesApi> apiProvider,
      Provider<ApiFramesCategoriesMapper> apiFramesCategoriesMapperProvider,
      Provider<ApiFramesMapper> apiFramesMapperProvider, Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.apiFramesCategoriesMapperProvider = apiFramesCategoriesMapperProvider;
    this.apiFramesMapperProvider = apiFramesMapperProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Calls the providers in the order api, categories mapper, frames mapper, context, and returns a
   * new repository each time.
   */
  @Override
  public FramesCategoriesRepositoryImpl get() {
    return newInstance(apiProvider.get(), apiFramesCategoriesMapperProvider.get(), apiFramesMapperProvider.get(), contextProvider.get());
  }

  public static FramesCategoriesRepositoryImpl_Factory create(
      Provider<FramesCategoriesApi> apiProvider,
      Provider<ApiFramesCategoriesMapper> apiFramesCategoriesMapperProvider,
      Provider<ApiFramesMapper> apiFramesMapperProvider, Provider<Context> contextProvider) {
    return new FramesCategoriesRepositoryImpl_Factory(apiProvider, apiFramesCategoriesMapperProvider, apiFramesMapperProvider, contextProvider);
  }

  public static FramesCategoriesRepositoryImpl newInstance(FramesCategoriesApi api,
      ApiFramesCategoriesMapper apiFramesCategoriesMapper, ApiFramesMapper apiFramesMapper,
      Context context) {
    return new FramesCategoriesRepositoryImpl(api, apiFramesCategoriesMapper, apiFramesMapper, context);
  }
}
