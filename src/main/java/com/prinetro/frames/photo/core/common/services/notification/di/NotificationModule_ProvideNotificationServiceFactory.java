/*
 * A Dagger Factory for NotificationService that needs only the NotificationModule. get() delegates
 * to the static provide method, which rejects a null result.
 */
package com.prinetro.frames.photo.core.common.services.notification.di;

import com.prinetro.frames.photo.core.common.services.notification.NotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationModule_ProvideNotificationServiceFactory implements Factory<NotificationService> {
  private final NotificationModule module;

  public NotificationModule_ProvideNotificationServiceFactory(NotificationModule module) {
    this.module = module;
  }

  @Override
  public NotificationService get() {
    return provideNotificationService(module);
  }

  public static NotificationModule_ProvideNotificationServiceFactory create(NotificationModule module) {
    return new NotificationModule_ProvideNotificationServiceFactory(module);
  }

  public static NotificationService provideNotificationService(NotificationModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so the failure shows at
    // injection.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationService());
  }
}
