/*
 * Dagger factory that builds RatingDialogManagerImpl from a Context provider and an
 * AnalyticsService provider, keeping the providers and resolving them only inside get().
 */
package com.prinetro.frames.photo.core.common.managers.dialog.rating;

import android.content.Context;

import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingDialogManagerImpl_Factory implements Factory<RatingDialogManagerImpl> {
  private final Provider<Context> mContextProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public RatingDialogManagerImpl_Factory(Provider<Context> mContextProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.mContextProvider = mContextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public RatingDialogManagerImpl get() {
    // The Context is resolved before the analytics service, and a new RatingDialogManagerImpl is
    // returned on every call.
    return newInstance(mContextProvider.get(), analyticsServiceProvider.get());
  }

  public static RatingDialogManagerImpl_Factory create(Provider<Context> mContextProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new RatingDialogManagerImpl_Factory(mContextProvider, analyticsServiceProvider);
  }

  /**
   * Direct construction path shared by get(); it takes dependencies that are already resolved
   * instead of providers.
   */
  public static RatingDialogManagerImpl newInstance(Context mContext,
      AnalyticsService analyticsService) {
    return new RatingDialogManagerImpl(mContext, analyticsService);
  }
}
