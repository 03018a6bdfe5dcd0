/*
 * Dagger factory that constructs a LoadImageManager directly from the injected Context. The
 * newInstance() method is the single place where the constructor is called.
 */
package com.prinetro.frames.photo.features.editor.common.managers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class LoadImageManager_Factory implements Factory<LoadImageManager> {
  private final Provider<Context> contextProvider;

  public LoadImageManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoadImageManager get() {
    // Each call resolves the Context provider and builds a new manager. This factory itself caches
    // nothing.
    return newInstance(contextProvider.get());
  }

  public static LoadImageManager_Factory create(Provider<Context> contextProvider) {
    return new LoadImageManager_Factory(contextProvider);
  }

  public static LoadImageManager newInstance(Context context) {
    return new LoadImageManager(context);
  }
}
