/*
 * Produces the FramesCategoriesApi from a Retrofit.Builder supplied by its provider, through
 * ApiModule.INSTANCE, and refuses a null result.
 */
package com.prinetro.frames.photo.core.network.api.di;

import com.prinetro.frames.photo.core.network.api.queries.FramesCategoriesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideFramesCategoriesApiFactory implements Factory<FramesCategoriesApi> {
  private final Provider<Retrofit.Builder> builderProvider;

  public ApiModule_ProvideFramesCategoriesApiFactory(Provider<Retrofit.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public FramesCategoriesApi get() {
    return provideFramesCategoriesApi(builderProvider.get());
  }

  /**
   * Equivalent to the constructor, it lets wiring code build this factory from a builder provider
   * alone.
   */
  public static ApiModule_ProvideFramesCategoriesApiFactory create(
      Provider<Retrofit.Builder> builderProvider) {
    return new ApiModule_ProvideFramesCategoriesApiFactory(builderProvider);
  }

  public static FramesCategoriesApi provideFramesCategoriesApi(Retrofit.Builder builder) {
    // A null from the module ends in a NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideFramesCategoriesApi(builder));
  }
}
