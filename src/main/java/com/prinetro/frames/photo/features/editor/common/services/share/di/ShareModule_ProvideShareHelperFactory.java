/*
 * Dagger factory for ShareHelper with no dependencies. Each get() call goes straight to the
 * module's provideShareHelper method, and the static helper throws if that method returns null
 * instead of handing the null to injection sites.
 */
package com.prinetro.frames.photo.features.editor.common.services.share.di;

import com.prinetro.frames.photo.features.editor.common.services.share.helpers.ShareHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareModule_ProvideShareHelperFactory implements Factory<ShareHelper> {
  private final ShareModule module;

  public ShareModule_ProvideShareHelperFactory(ShareModule module) {
    this.module = module;
  }

  @Override
  public ShareHelper get() {
    return provideShareHelper(module);
  }

  public static ShareModule_ProvideShareHelperFactory create(ShareModule module) {
    return new ShareModule_ProvideShareHelperFactory(module);
  }

  public static ShareHelper provideShareHelper(ShareModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideShareHelper());
  }
}
