/*
 * Provides the app's Preferences DataStore to Hilt. The provider and the getDataStore extension
 * both return the same delegate-backed "settings" store, so injected callers and callers holding
 * only a Context share one instance.
 */
package com.prinetro.frames.photo.features.settings.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataStoreModule {

    @Provides
    @Singleton
    fun provideDataStore(
        @ApplicationContext context: Context
    ): DataStore<Preferences> {
        // The application context is used so that the store is not held through a short-lived
        // Activity.
        return context.getDataStore()
    }

}

/**
 * One DataStore per process for the "settings" file, as the delegate keeps it.
 */
private val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

fun Context.getDataStore(): DataStore<Preferences> = settingsDataStore
