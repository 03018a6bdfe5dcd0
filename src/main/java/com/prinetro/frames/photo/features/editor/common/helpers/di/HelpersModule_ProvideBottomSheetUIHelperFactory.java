/*
 * Dagger factory that obtains a BottomSheetUIHelper from HelpersModule's provide method instead of
 * its constructor. The create() method stores the module and the Context provider. Each get()
 * resolves the context and delegates to the static provide method.
 */
package com.prinetro.frames.photo.features.editor.common.helpers.di;

import android.content.Context;

import com.prinetro.frames.photo.features.editor.common.helpers.BottomSheetUIHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class HelpersModule_ProvideBottomSheetUIHelperFactory implements Factory<BottomSheetUIHelper> {
  private final HelpersModule module;

  private final Provider<Context> contextProvider;

  public HelpersModule_ProvideBottomSheetUIHelperFactory(HelpersModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BottomSheetUIHelper get() {
    // A fresh Context is fetched per call. Any reuse of the helper is up to the module and
    // scoping, not this factory.
    return provideBottomSheetUIHelper(module, contextProvider.get());
  }

  public static HelpersModule_ProvideBottomSheetUIHelperFactory create(HelpersModule module,
      Provider<Context> contextProvider) {
    return new HelpersModule_ProvideBottomSheetUIHelperFactory(module, contextProvider);
  }

  public static BottomSheetUIHelper provideBottomSheetUIHelper(HelpersModule instance,
      Context context) {
    // A null return from the module triggers a NullPointerException here, so injection fails
    // immediately.
    return Preconditions.checkNotNullFromProvides(instance.provideBottomSheetUIHelper(context));
  }
}
