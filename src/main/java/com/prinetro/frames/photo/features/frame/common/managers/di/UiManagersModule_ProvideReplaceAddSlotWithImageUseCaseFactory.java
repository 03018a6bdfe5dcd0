/*
 * Supplies ReplaceAddSlotWithImageUiManager by calling a no-argument method on UiManagersModule;
 * the factory injects no dependencies of its own. Each get call goes through the static
 * provideReplaceAddSlotWithImageUseCase, which calls the module and throws NullPointerException if
 * it returns null.
 */
package com.prinetro.frames.photo.features.frame.common.managers.di;

import com.prinetro.frames.photo.features.frame.common.managers.ReplaceAddSlotWithImageUiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UiManagersModule_ProvideReplaceAddSlotWithImageUseCaseFactory
    implements Factory<ReplaceAddSlotWithImageUiManager> {
  /**
   * The factory's only state; whether repeated get calls return the same manager depends on the
   * module method.
   */
  private final UiManagersModule module;

  public UiManagersModule_ProvideReplaceAddSlotWithImageUseCaseFactory(UiManagersModule module) {
    this.module = module;
  }

  @Override
  public ReplaceAddSlotWithImageUiManager get() {
    return provideReplaceAddSlotWithImageUseCase(module);
  }

  public static UiManagersModule_ProvideReplaceAddSlotWithImageUseCaseFactory create(
      UiManagersModule module) {
    return new UiManagersModule_ProvideReplaceAddSlotWithImageUseCaseFactory(module);
  }

  public static ReplaceAddSlotWithImageUiManager provideReplaceAddSlotWithImageUseCase(
      UiManagersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideReplaceAddSlotWithImageUseCase());
  }
}
