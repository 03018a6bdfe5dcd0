/*
 * Produces a RatingDialogManager by handing a Context and an AnalyticsService to
 * DialogsModule.provideRatePopUpManager on the stored module instance. Both values are drawn from
 * stored providers on each get call.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.di;

import android.content.Context;

import com.prinetro.frames.photo.core.common.managers.dialog.rating.RatingDialogManager;
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogsModule_ProvideRatePopUpManagerFactory implements Factory<RatingDialogManager> {
  private final DialogsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public DialogsModule_ProvideRatePopUpManagerFactory(DialogsModule module,
      Provider<Context> contextProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public RatingDialogManager get() {
    // The context provider is asked before the analytics provider because Java evaluates arguments
    // left to right. Both are queried anew on every call.
    return provideRatePopUpManager(module, contextProvider.get(), analyticsServiceProvider.get());
  }

  public static DialogsModule_ProvideRatePopUpManagerFactory create(DialogsModule module,
      Provider<Context> contextProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    return new DialogsModule_ProvideRatePopUpManagerFactory(module, contextProvider, analyticsServiceProvider);
  }

  public static RatingDialogManager provideRatePopUpManager(DialogsModule instance, Context context,
      AnalyticsService analyticsService) {
    // A null result from the module method throws NullPointerException here, so the returned
    // RatingDialogManager is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideRatePopUpManager(context, analyticsService));
  }
}
