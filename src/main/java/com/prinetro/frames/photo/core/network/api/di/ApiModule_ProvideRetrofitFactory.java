/*
 * Yields a Retrofit.Builder, not a built Retrofit, from an OkHttpClient, a Moshi instance and a
 * RemoteConfigService, all taken from their providers and passed to ApiModule.INSTANCE, with a
 * null result refused. The API factories in this package take this builder type as their input, so
 * the client and settings the module puts on it are what those services start from.
 */
package com.prinetro.frames.photo.core.network.api.di;

import com.prinetro.frames.photo.core.common.services.configs.RemoteConfigService;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit.Builder> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  public ApiModule_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider, Provider<RemoteConfigService> remoteConfigServiceProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // The three providers are resolved left to right on each call, and nothing is cached here.
    return provideRetrofit(okHttpClientProvider.get(), moshiProvider.get(), remoteConfigServiceProvider.get());
  }

  public static ApiModule_ProvideRetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider, Provider<RemoteConfigService> remoteConfigServiceProvider) {
    return new ApiModule_ProvideRetrofitFactory(okHttpClientProvider, moshiProvider, remoteConfigServiceProvider);
  }

  public static Retrofit.Builder provideRetrofit(OkHttpClient okHttpClient, Moshi moshi,
      RemoteConfigService remoteConfigService) {
    // A null builder from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideRetrofit(okHttpClient, moshi, remoteConfigService));
  }
}
