/*
 * Assembles the OkHttpClient from a RequestInterceptor and an HttpLoggingInterceptor, each taken
 * from its own provider, by passing them to ApiModule.INSTANCE; a null client is refused.
 */
package com.prinetro.frames.photo.core.network.api.di;

import com.prinetro.frames.photo.core.network.api.interceptors.RequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<RequestInterceptor> requestInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public ApiModule_ProvideOkHttpClientFactory(
      Provider<RequestInterceptor> requestInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.requestInterceptorProvider = requestInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are resolved left to right, so the request interceptor is obtained before the
    // logging one; both are fetched anew on every call and nothing is cached.
    return provideOkHttpClient(requestInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static ApiModule_ProvideOkHttpClientFactory create(
      Provider<RequestInterceptor> requestInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(requestInterceptorProvider, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(RequestInterceptor requestInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // A null client from the module makes checkNotNullFromProvides throw a NullPointerException
    // rather than being returned.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideOkHttpClient(requestInterceptor, httpLoggingInterceptor));
  }
}
