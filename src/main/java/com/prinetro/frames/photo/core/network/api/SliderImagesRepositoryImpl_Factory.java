/*
 * Produces SliderImagesRepositoryImpl for Dagger's Factory interface from an ImagesApi provider
 * and a Context provider, which are resolved in get and passed to newInstance, the single
 * constructor call.
 */
package com.prinetro.frames.photo.core.network.api;

import android.content.Context;

import com.prinetro.frames.photo.core.network.api.queries.ImagesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SliderImagesRepositoryImpl_Factory implements Factory<SliderImagesRepositoryImpl> {
  private final Provider<ImagesApi> apiProvider;

  private final Provider<Context> contextProvider;

  public SliderImagesRepositoryImpl_Factory(Provider<ImagesApi> apiProvider,
      Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * No caching: each call reads both providers and returns a new repository.
   */
  @Override
  public SliderImagesRepositoryImpl get() {
    return newInstance(apiProvider.get(), contextProvider.get());
  }

  public static SliderImagesRepositoryImpl_Factory create(Provider<ImagesApi> apiProvider,
      Provider<Context> contextProvider) {
    return new SliderImagesRepositoryImpl_Factory(apiProvider, contextProvider);
  }

  /**
   * Argument order, api then context, matches the repository constructor and the order get
   * resolves them.
   */
  public static SliderImagesRepositoryImpl newInstance(ImagesApi api, Context context) {
    return new SliderImagesRepositoryImpl(api, context);
  }
}
