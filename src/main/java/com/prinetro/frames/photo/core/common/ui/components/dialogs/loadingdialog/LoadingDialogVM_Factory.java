/*
 * Creates LoadingDialogVM instances from a single LoadingDialogManager provider. get reads the
 * provider on each call and passes the value to newInstance, which calls the constructor.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.loadingdialog;

import com.prinetro.frames.photo.core.common.managers.dialog.loading.LoadingDialogManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingDialogVM_Factory implements Factory<LoadingDialogVM> {
  private final Provider<LoadingDialogManager> loadingDialogManagerProvider;

  public LoadingDialogVM_Factory(Provider<LoadingDialogManager> loadingDialogManagerProvider) {
    this.loadingDialogManagerProvider = loadingDialogManagerProvider;
  }

  @Override
  public LoadingDialogVM get() {
    // The provider is queried per call, so each view model gets the instance the manager binding
    // yields at that moment.
    return newInstance(loadingDialogManagerProvider.get());
  }

  public static LoadingDialogVM_Factory create(
      Provider<LoadingDialogManager> loadingDialogManagerProvider) {
    return new LoadingDialogVM_Factory(loadingDialogManagerProvider);
  }

  public static LoadingDialogVM newInstance(LoadingDialogManager loadingDialogManager) {
    return new LoadingDialogVM(loadingDialogManager);
  }
}
