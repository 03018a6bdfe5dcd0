/*
 * Supplies a RequestInterceptor by passing a Context from its provider to ApiModule.INSTANCE, and
 * refuses a null result.
 */
package com.prinetro.frames.photo.core.network.api.di;

import android.content.Context;

import com.prinetro.frames.photo.core.network.api.interceptors.RequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideRequestInterceptorFactory implements Factory<RequestInterceptor> {
  private final Provider<Context> contextProvider;

  public ApiModule_ProvideRequestInterceptorFactory(Provider<Context> contextProvider) {
    // Only the provider is stored, and the Context is not looked up until get() runs.
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestInterceptor get() {
    // Each call asks for the Context and builds through the module again.
    return provideRequestInterceptor(contextProvider.get());
  }

  public static ApiModule_ProvideRequestInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new ApiModule_ProvideRequestInterceptorFactory(contextProvider);
  }

  public static RequestInterceptor provideRequestInterceptor(Context context) {
    // A NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideRequestInterceptor(context));
  }
}
