/*
 * Dagger factory that builds a RequestInterceptor from a Context supplied by a Provider. Unlike
 * the argument-free factories, create() makes a new factory on each call.
 */
package com.prinetro.frames.photo.core.network.api.interceptors;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestInterceptor_Factory implements Factory<RequestInterceptor> {
  private final Provider<Context> contextProvider;

  public RequestInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestInterceptor get() {
    // The Context is fetched from the provider on every get(), not cached at construction.
    return newInstance(contextProvider.get());
  }

  public static RequestInterceptor_Factory create(Provider<Context> contextProvider) {
    return new RequestInterceptor_Factory(contextProvider);
  }

  public static RequestInterceptor newInstance(Context context) {
    return new RequestInterceptor(context);
  }
}
