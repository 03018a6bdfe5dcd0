/*
 * Dagger factory that builds the ShareService from three inputs: a Context, a ShareHelper and a
 * GetShareElementsHelper. Each input comes from its own Provider when get() runs. Generated
 * component code wires the providers in through the static create method. The static
 * provideShareService can be called directly when the dependencies are already at hand. Nothing is
 * cached here, so every get() asks each provider again and calls the module again.
 */
package com.prinetro.frames.photo.features.editor.common.services.share.di;

import android.content.Context;

import com.prinetro.frames.photo.features.editor.common.services.share.ShareService;
import com.prinetro.frames.photo.features.editor.common.services.share.helpers.GetShareElementsHelper;
import com.prinetro.frames.photo.features.editor.common.services.share.helpers.ShareHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareModule_ProvideShareServiceFactory implements Factory<ShareService> {
  private final ShareModule module;

  private final Provider<Context> mContextProvider;

  private final Provider<ShareHelper> shareHelperProvider;

  private final Provider<GetShareElementsHelper> getShareElementsHelperProvider;

  public ShareModule_ProvideShareServiceFactory(ShareModule module,
      Provider<Context> mContextProvider, Provider<ShareHelper> shareHelperProvider,
      Provider<GetShareElementsHelper> getShareElementsHelperProvider) {
    this.module = module;
    this.mContextProvider = mContextProvider;
    this.shareHelperProvider = shareHelperProvider;
    this.getShareElementsHelperProvider = getShareElementsHelperProvider;
  }

  @Override
  public ShareService get() {
    // Java evaluates arguments left to right, so the providers are resolved in argument order,
    // Context first, before the module method runs.
    return provideShareService(module, mContextProvider.get(), shareHelperProvider.get(), getShareElementsHelperProvider.get());
  }

  public static ShareModule_ProvideShareServiceFactory create(ShareModule module,
      Provider<Context> mContextProvider, Provider<ShareHelper> shareHelperProvider,
      Provider<GetShareElementsHelper> getShareElementsHelperProvider) {
    return new ShareModule_ProvideShareServiceFactory(module, mContextProvider, shareHelperProvider, getShareElementsHelperProvider);
  }

  public static ShareService provideShareService(ShareModule module, Context mContext,
      ShareHelper shareHelper, GetShareElementsHelper getShareElementsHelper) {
    return Preconditions.checkNotNullFromProvides(module.provideShareService(mContext, shareHelper, getShareElementsHelper));
  }
}
