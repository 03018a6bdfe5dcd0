/*
 * Registers GalleryPermissionDialogVM in two class-keyed map multibindings. BindsModule maps the
 * class to the view model itself as a ViewModel, and KeyModule maps the same class to true.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.galleryPermissionDialog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GalleryPermissionDialogVM_HiltModules {
  private GalleryPermissionDialogVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GalleryPermissionDialogVM.class)
    public abstract ViewModel binds(GalleryPermissionDialogVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true serves as a presence marker under the class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GalleryPermissionDialogVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
