/*
 * Turns a LoggingInterceptor from its provider into the OkHttp HttpLoggingInterceptor that
 * ApiModule.INSTANCE returns for it, refusing a null result.
 */
package com.prinetro.frames.photo.core.network.api.di;

import com.prinetro.frames.photo.core.network.api.interceptors.LoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  /**
   * A provider is held rather than an interceptor, so the LoggingInterceptor is obtained only when
   * get() runs.
   */
  private final Provider<LoggingInterceptor> loggingInterceptorProvider;

  public ApiModule_ProvideHttpLoggingInterceptorFactory(
      Provider<LoggingInterceptor> loggingInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // No result is stored, so each call asks the provider and the module again.
    return provideHttpLoggingInterceptor(loggingInterceptorProvider.get());
  }

  public static ApiModule_ProvideHttpLoggingInterceptorFactory create(
      Provider<LoggingInterceptor> loggingInterceptorProvider) {
    return new ApiModule_ProvideHttpLoggingInterceptorFactory(loggingInterceptorProvider);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(
      LoggingInterceptor loggingInterceptor) {
    // checkNotNullFromProvides raises a NullPointerException on a null return.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideHttpLoggingInterceptor(loggingInterceptor));
  }
}
