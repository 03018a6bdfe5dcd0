/*
 * Produces a LoadingDialogManager by calling provideLoadingPopupManager on the held DialogsModule.
 * That method takes no dependencies, so the factory stores only the module, and each get call
 * invokes it again.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.di;

import com.prinetro.frames.photo.core.common.managers.dialog.loading.LoadingDialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogsModule_ProvideLoadingPopupManagerFactory implements Factory<LoadingDialogManager> {
  private final DialogsModule module;

  public DialogsModule_ProvideLoadingPopupManagerFactory(DialogsModule module) {
    this.module = module;
  }

  @Override
  public LoadingDialogManager get() {
    return provideLoadingPopupManager(module);
  }

  public static DialogsModule_ProvideLoadingPopupManagerFactory create(DialogsModule module) {
    return new DialogsModule_ProvideLoadingPopupManagerFactory(module);
  }

  public static LoadingDialogManager provideLoadingPopupManager(DialogsModule instance) {
    // The non-null check turns a null return into a NullPointerException, so get never yields
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadingPopupManager());
  }
}
