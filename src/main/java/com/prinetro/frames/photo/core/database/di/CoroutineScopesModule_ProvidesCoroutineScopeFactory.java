/*
 * Supplies a CoroutineScope from the single CoroutineScopesModule.INSTANCE. The factory keeps no
 * state, so create() returns one shared instance held in InstanceHolder.
 */
package com.prinetro.frames.photo.core.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopesModule_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return providesCoroutineScope();
  }

  public static CoroutineScopesModule_ProvidesCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope providesCoroutineScope() {
    // Every get() calls the module again; a null scope fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CoroutineScopesModule.INSTANCE.providesCoroutineScope());
  }

  private static final class InstanceHolder {
    private static final CoroutineScopesModule_ProvidesCoroutineScopeFactory INSTANCE = new CoroutineScopesModule_ProvidesCoroutineScopeFactory();
  }
}
