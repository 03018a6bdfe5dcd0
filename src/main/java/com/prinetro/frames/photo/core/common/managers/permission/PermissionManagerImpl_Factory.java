/*
 * Dagger factory that builds PermissionManagerImpl from a Context provider. The factory holds only
 * the provider and resolves the Context each time get() is called.
 */
package com.prinetro.frames.photo.core.common.managers.permission;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionManagerImpl_Factory implements Factory<PermissionManagerImpl> {
  private final Provider<Context> mContextProvider;

  public PermissionManagerImpl_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public PermissionManagerImpl get() {
    // A new PermissionManagerImpl is constructed on every call rather than reused.
    return newInstance(mContextProvider.get());
  }

  public static PermissionManagerImpl_Factory create(Provider<Context> mContextProvider) {
    return new PermissionManagerImpl_Factory(mContextProvider);
  }

  public static PermissionManagerImpl newInstance(Context mContext) {
    return new PermissionManagerImpl(mContext);
  }
}
