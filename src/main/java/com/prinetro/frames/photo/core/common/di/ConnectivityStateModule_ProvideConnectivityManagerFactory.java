/*
 * Factory for the ConnectivityManager binding. get() takes a Context from the provider on every
 * call and passes it to the module through the static helper below.
 */
package com.prinetro.frames.photo.core.common.di;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectivityStateModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final Provider<Context> contextProvider;

  public ConnectivityStateModule_ProvideConnectivityManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(contextProvider.get());
  }

  /**
   * create only wraps the provider; it builds a factory without calling the constructor directly.
   */
  public static ConnectivityStateModule_ProvideConnectivityManagerFactory create(
      Provider<Context> contextProvider) {
    return new ConnectivityStateModule_ProvideConnectivityManagerFactory(contextProvider);
  }

  public static ConnectivityManager provideConnectivityManager(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so the binding never
    // yields null.
    return Preconditions.checkNotNullFromProvides(ConnectivityStateModule.INSTANCE.provideConnectivityManager(context));
  }
}
