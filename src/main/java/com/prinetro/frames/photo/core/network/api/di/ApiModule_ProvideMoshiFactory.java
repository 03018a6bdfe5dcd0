/*
 * A Dagger Factory for Moshi with no inputs. It calls ApiModule.INSTANCE.provideMoshi and checks
 * the result for null.
 */
package com.prinetro.frames.photo.core.network.api.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static ApiModule_ProvideMoshiFactory create() {
    // All callers share one factory object, created on first use by the nested holder class. Each
    // get() still builds a new Moshi.
    return InstanceHolder.INSTANCE;
  }

  public static Moshi provideMoshi() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideMoshi());
  }

  private static final class InstanceHolder {
    private static final ApiModule_ProvideMoshiFactory INSTANCE = new ApiModule_ProvideMoshiFactory();
  }
}
