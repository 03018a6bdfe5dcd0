/*
 * Supplies a ScheduleExecutorService from the module's provideScheduleExecutorUseCase method,
 * which takes no arguments, so the factory needs only the module.
 */
package com.prinetro.frames.photo.features.editor.common.services.scheduleexecutor.di;

import com.prinetro.frames.photo.features.editor.common.services.scheduleexecutor.ScheduleExecutorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleExecutorModule_ProvideScheduleExecutorUseCaseFactory implements Factory<ScheduleExecutorService> {
  private final ScheduleExecutorModule module;

  public ScheduleExecutorModule_ProvideScheduleExecutorUseCaseFactory(ScheduleExecutorModule module) {
    this.module = module;
  }

  /**
   * Each call reruns the module method and caches nothing here, so any sharing of one throttle's
   * cooldown between callers has to come from the module.
   */
  @Override
  public ScheduleExecutorService get() {
    return provideScheduleExecutorUseCase(module);
  }

  public static ScheduleExecutorModule_ProvideScheduleExecutorUseCaseFactory create(
      ScheduleExecutorModule module) {
    return new ScheduleExecutorModule_ProvideScheduleExecutorUseCaseFactory(module);
  }

  public static ScheduleExecutorService provideScheduleExecutorUseCase(
      ScheduleExecutorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleExecutorUseCase());
  }
}
