/*
 * Registers ImagePickerVM with Hilt in the same way. BindsModule maps the class key to the
 * injected instance as a ViewModel in the ViewModelComponent, and KeyModule maps the same key to
 * true in the ActivityRetainedComponent.
 */
package com.prinetro.frames.photo.features.home.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ImagePickerVM_HiltModules {
  private ImagePickerVM_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ImagePickerVM.class)
    public abstract ViewModel binds(ImagePickerVM vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ImagePickerVM.class)
    public static boolean provide() {
      // The value is constant; the entry's presence under the key is what this module adds.
      return true;
    }
  }
}
