/*
 * Builds SettingsViewModel objects for Dagger through constructor injection. The factory stores
 * providers for the preferences DataStore and for GalleryPermissionDialogManager. Each get() reads
 * one value from each provider and passes both to the constructor via newInstance(). create()
 * returns a new factory on every call rather than a shared one.
 */
package com.prinetro.frames.photo.features.settings.presentation.viewmodel;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.prinetro.frames.photo.core.common.managers.dialog.gallerypermission.GalleryPermissionDialogManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<GalleryPermissionDialogManager> galleryPermissionDialogManagerProvider;

  public SettingsViewModel_Factory(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<GalleryPermissionDialogManager> galleryPermissionDialogManagerProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.galleryPermissionDialogManagerProvider = galleryPermissionDialogManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Both providers are queried on every call, dataStore first. No field-injection step follows,
    // because the constructor receives every dependency.
    return newInstance(dataStoreProvider.get(), galleryPermissionDialogManagerProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<GalleryPermissionDialogManager> galleryPermissionDialogManagerProvider) {
    return new SettingsViewModel_Factory(dataStoreProvider, galleryPermissionDialogManagerProvider);
  }

  public static SettingsViewModel newInstance(DataStore<Preferences> dataStore,
                                              GalleryPermissionDialogManager galleryPermissionDialogManager) {
    return new SettingsViewModel(dataStore, galleryPermissionDialogManager);
  }
}
