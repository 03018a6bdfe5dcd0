/*
 * Dagger factory that creates a new BottomSheetUIHelper from the injected Context each time get()
 * is called. The create() method and newInstance() allow the factory to be wired without
 * constructing it directly.
 */
package com.prinetro.frames.photo.features.editor.common.helpers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class BottomSheetUIHelper_Factory implements Factory<BottomSheetUIHelper> {
  private final Provider<Context> contextProvider;

  public BottomSheetUIHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BottomSheetUIHelper get() {
    // The Context provider is resolved on each call, so no helper instance is cached by this
    // factory.
    return newInstance(contextProvider.get());
  }

  public static BottomSheetUIHelper_Factory create(Provider<Context> contextProvider) {
    return new BottomSheetUIHelper_Factory(contextProvider);
  }

  public static BottomSheetUIHelper newInstance(Context context) {
    return new BottomSheetUIHelper(context);
  }
}
