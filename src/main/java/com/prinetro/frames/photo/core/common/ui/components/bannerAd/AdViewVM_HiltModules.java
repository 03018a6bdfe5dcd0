/*
 * Registers AdViewVM in Hilt's ViewModel maps through two modules that share the same lazy class
 * key.
 */
package com.prinetro.frames.photo.core.common.ui.components.bannerAd;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AdViewVM_HiltModules {
  private AdViewVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true marks AdViewVM as present in the key map. LazyClassKey stores the class
     * name, so AdViewVM is not loaded until the entry is looked up.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AdViewVM.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AdViewVM.class)
    public abstract ViewModel binds(AdViewVM vm);
  }
}
