/*
 * Creates the ImagesApi service from a Retrofit.Builder obtained from its provider, delegating to
 * ApiModule.INSTANCE and refusing null.
 */
package com.prinetro.frames.photo.core.network.api.di;

import com.prinetro.frames.photo.core.network.api.queries.ImagesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideImagesApiFactory implements Factory<ImagesApi> {
  private final Provider<Retrofit.Builder> builderProvider;

  public ApiModule_ProvideImagesApiFactory(Provider<Retrofit.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public ImagesApi get() {
    // The builder is resolved at call time, so every get() runs the module method once more.
    return provideImagesApi(builderProvider.get());
  }

  public static ApiModule_ProvideImagesApiFactory create(
      Provider<Retrofit.Builder> builderProvider) {
    return new ApiModule_ProvideImagesApiFactory(builderProvider);
  }

  public static ImagesApi provideImagesApi(Retrofit.Builder builder) {
    // Callable directly by code that already holds a builder; a null from the module raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideImagesApi(builder));
  }
}
