/*
 * Supplies a PermissionManager: get() fetches a Context from its provider and passes it to the
 * module's providePermissionManager. The static create and providePermissionManager methods are
 * entry points for building the factory or calling the provision directly.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.notificationPermissionDialog.di;

import android.content.Context;

import com.prinetro.frames.photo.core.common.managers.permission.PermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PermissionModule_ProvidePermissionManagerFactory implements Factory<PermissionManager> {
  private final PermissionModule module;

  private final Provider<Context> contextProvider;

  public PermissionModule_ProvidePermissionManagerFactory(PermissionModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionManager get() {
    // The Context is fetched on each get(), so nothing is resolved when the factory is built.
    return providePermissionManager(module, contextProvider.get());
  }

  public static PermissionModule_ProvidePermissionManagerFactory create(PermissionModule module,
      Provider<Context> contextProvider) {
    return new PermissionModule_ProvidePermissionManagerFactory(module, contextProvider);
  }

  public static PermissionManager providePermissionManager(PermissionModule instance,
      Context context) {
    // A null return from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionManager(context));
  }
}
