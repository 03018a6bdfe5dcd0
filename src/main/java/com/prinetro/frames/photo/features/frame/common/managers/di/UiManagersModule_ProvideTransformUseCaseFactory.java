/*
 * Supplies TransformStickerUiManager by calling the no-argument provideTransformUseCase on
 * UiManagersModule, with no other dependencies. The static provideTransformUseCase makes that call
 * and throws NullPointerException on a null result, so get never returns null.
 */
package com.prinetro.frames.photo.features.frame.common.managers.di;

import com.prinetro.frames.photo.features.frame.common.managers.TransformStickerUiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UiManagersModule_ProvideTransformUseCaseFactory
    implements Factory<TransformStickerUiManager> {
  /**
   * The factory's only state, used by every get call; whether the manager is reused is up to the
   * module method.
   */
  private final UiManagersModule module;

  public UiManagersModule_ProvideTransformUseCaseFactory(UiManagersModule module) {
    this.module = module;
  }

  @Override
  public TransformStickerUiManager get() {
    return provideTransformUseCase(module);
  }

  public static UiManagersModule_ProvideTransformUseCaseFactory create(UiManagersModule module) {
    return new UiManagersModule_ProvideTransformUseCaseFactory(module);
  }

  public static TransformStickerUiManager provideTransformUseCase(UiManagersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransformUseCase());
  }
}
