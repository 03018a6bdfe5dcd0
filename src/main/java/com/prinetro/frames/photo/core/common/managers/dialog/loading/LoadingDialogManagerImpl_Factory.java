/*
 * Dagger factory for LoadingDialogManagerImpl, which needs no dependencies, so one shared factory
 * object serves every request.
 */
package com.prinetro.frames.photo.core.common.managers.dialog.loading;

import dagger.internal.Factory;

public final class LoadingDialogManagerImpl_Factory implements Factory<LoadingDialogManagerImpl> {
  @Override
  public LoadingDialogManagerImpl get() {
    return newInstance();
  }

  public static LoadingDialogManagerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoadingDialogManagerImpl newInstance() {
    return new LoadingDialogManagerImpl();
  }

  /**
   * The holder class puts off creating the shared factory until create() first runs, and JVM class
   * initialization keeps it to one instance.
   */
  private static final class InstanceHolder {
    private static final LoadingDialogManagerImpl_Factory INSTANCE = new LoadingDialogManagerImpl_Factory();
  }
}
