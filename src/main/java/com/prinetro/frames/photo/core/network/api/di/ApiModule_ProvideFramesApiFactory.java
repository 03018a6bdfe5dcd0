/*
 * Builds the PopularFramesApi service from a Retrofit.Builder taken from its provider, delegating
 * to ApiModule.INSTANCE and rejecting a null result.
 */
package com.prinetro.frames.photo.core.network.api.di;

import com.prinetro.frames.photo.core.network.api.queries.PopularFramesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideFramesApiFactory implements Factory<PopularFramesApi> {
  private final Provider<Retrofit.Builder> builderProvider;

  public ApiModule_ProvideFramesApiFactory(Provider<Retrofit.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public PopularFramesApi get() {
    // A builder is requested on each call, so every get() goes through the module again with
    // whatever builder the provider hands out.
    return provideFramesApi(builderProvider.get());
  }

  public static ApiModule_ProvideFramesApiFactory create(
      Provider<Retrofit.Builder> builderProvider) {
    return new ApiModule_ProvideFramesApiFactory(builderProvider);
  }

  public static PopularFramesApi provideFramesApi(Retrofit.Builder builder) {
    // A null from the module raises a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideFramesApi(builder));
  }
}
