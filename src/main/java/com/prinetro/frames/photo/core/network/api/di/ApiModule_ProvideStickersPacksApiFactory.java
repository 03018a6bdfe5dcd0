/*
 * Obtains the StickersPacksApi service from a Retrofit.Builder supplied by its provider, through
 * ApiModule.INSTANCE, and refuses null.
 */
package com.prinetro.frames.photo.core.network.api.di;

import com.prinetro.frames.photo.core.network.api.queries.StickersPacksApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideStickersPacksApiFactory implements Factory<StickersPacksApi> {
  /**
   * The builder is taken from this provider at each get(), never at construction.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  public ApiModule_ProvideStickersPacksApiFactory(Provider<Retrofit.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public StickersPacksApi get() {
    return provideStickersPacksApi(builderProvider.get());
  }

  public static ApiModule_ProvideStickersPacksApiFactory create(
      Provider<Retrofit.Builder> builderProvider) {
    return new ApiModule_ProvideStickersPacksApiFactory(builderProvider);
  }

  public static StickersPacksApi provideStickersPacksApi(Retrofit.Builder builder) {
    // Usable without a provider by code that holds a builder; a null from the module raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideStickersPacksApi(builder));
  }
}
