/*
 * Supplies a LoadImageManager by taking a Context from the injected provider on every get() and
 * handing it to the module's provideLoadImageUseCase. The static provideLoadImageUseCase helper
 * does the real call and rejects a null result, and create is a static alternative to the
 * constructor.
 */
package com.prinetro.frames.photo.features.editor.common.managers.di;

import android.content.Context;

import com.prinetro.frames.photo.features.editor.common.managers.LoadImageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UiManagersModule_ProvideLoadImageUseCaseFactory implements Factory<LoadImageManager> {
  private final UiManagersModule module;

  private final Provider<Context> contextProvider;

  public UiManagersModule_ProvideLoadImageUseCaseFactory(UiManagersModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoadImageManager get() {
    // Each call asks the provider for a Context and calls the module again, so this class keeps no
    // instance between calls.
    return provideLoadImageUseCase(module, contextProvider.get());
  }

  public static UiManagersModule_ProvideLoadImageUseCaseFactory create(UiManagersModule module,
      Provider<Context> contextProvider) {
    return new UiManagersModule_ProvideLoadImageUseCaseFactory(module, contextProvider);
  }

  public static LoadImageManager provideLoadImageUseCase(UiManagersModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null from here.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadImageUseCase(context));
  }
}
