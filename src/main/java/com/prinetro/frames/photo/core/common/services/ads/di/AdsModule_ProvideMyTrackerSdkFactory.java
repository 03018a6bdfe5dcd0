/*
 * A Dagger Factory for the MyTracker binding with no dependencies. get() only asks
 * AdsModule.provideMyTrackerSdk for the object.
 */
package com.prinetro.frames.photo.core.common.services.ads.di;

import com.prinetro.frames.photo.core.common.services.ads.myTracker.MyTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdsModule_ProvideMyTrackerSdkFactory implements Factory<MyTracker> {
  private final AdsModule module;

  public AdsModule_ProvideMyTrackerSdkFactory(AdsModule module) {
    this.module = module;
  }

  @Override
  public MyTracker get() {
    return provideMyTrackerSdk(module);
  }

  public static AdsModule_ProvideMyTrackerSdkFactory create(AdsModule module) {
    return new AdsModule_ProvideMyTrackerSdkFactory(module);
  }

  public static MyTracker provideMyTrackerSdk(AdsModule instance) {
    // If the module returns null, this throws instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideMyTrackerSdk());
  }
}
