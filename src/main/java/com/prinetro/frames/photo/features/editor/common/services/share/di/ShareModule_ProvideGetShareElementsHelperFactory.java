/*
 * Dagger factory that produces a GetShareElementsHelper by passing the Context from
 * mContextProvider into the module's provideGetShareElementsHelper method. Each get() call fetches
 * the Context again and calls the module again, so this factory keeps no instance of its own. If
 * the module returns null, checkNotNullFromProvides throws rather than passing the null on.
 */
package com.prinetro.frames.photo.features.editor.common.services.share.di;

import android.content.Context;

import com.prinetro.frames.photo.features.editor.common.services.share.helpers.GetShareElementsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareModule_ProvideGetShareElementsHelperFactory implements Factory<GetShareElementsHelper> {
  private final ShareModule module;

  private final Provider<Context> mContextProvider;

  public ShareModule_ProvideGetShareElementsHelperFactory(ShareModule module,
      Provider<Context> mContextProvider) {
    this.module = module;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public GetShareElementsHelper get() {
    return provideGetShareElementsHelper(module, mContextProvider.get());
  }

  public static ShareModule_ProvideGetShareElementsHelperFactory create(ShareModule module,
      Provider<Context> mContextProvider) {
    return new ShareModule_ProvideGetShareElementsHelperFactory(module, mContextProvider);
  }

  public static GetShareElementsHelper provideGetShareElementsHelper(ShareModule module,
      Context mContext) {
    return Preconditions.checkNotNullFromProvides(module.provideGetShareElementsHelper(mContext));
  }
}
