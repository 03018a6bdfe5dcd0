/*
 * Checks that the dark theme picked in SettingsDialog is stored. The dialog is shown with a real
 * SettingsViewModel over the DataStore from DataStoreModule. A click on "Dark" launches
 * onUpdateDarkThemeConfig, and a second view model built on the same store must then read DARK
 * back. awaitTheme bridges the asynchronous store write and read by polling each view model's
 * darkThemeConfig.
 */
package com.prinetro.frames.photo.features.settings

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.test.core.app.ApplicationProvider
import com.prinetro.frames.photo.app.ComposeRoots
import com.prinetro.frames.photo.core.common.managers.dialog.gallerypermission.GalleryPermissionDialogManagerImpl
import com.prinetro.frames.photo.core.common.managers.permission.PermissionManagerImpl
import com.prinetro.frames.photo.core.common.managers.permission.gallery.GalleryPermissionManagerImpl
import com.prinetro.frames.photo.core.designsystem.theme.DarkThemeConfig
import com.prinetro.frames.photo.features.settings.di.DataStoreModule
import com.prinetro.frames.photo.features.settings.presentation.SettingsDialog
import com.prinetro.frames.photo.features.settings.presentation.viewmodel.SettingsViewModel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsDialogTest {

    @Test
    fun themeChosenInTheDialogPersists() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // One DataStore instance is shared by both view models, so the second reads what the first
        // wrote.
        val dataStore = DataStoreModule.provideDataStore(context)
        val galleryDialogManager = GalleryPermissionDialogManagerImpl(GalleryPermissionManagerImpl(PermissionManagerImpl(context)))
        val viewModel = SettingsViewModel(dataStore, galleryDialogManager)
        ComposeRoots.install()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // collectAsState feeds the stored theme back into the dialog, so its selection follows
            // the view model.
            val theme by viewModel.darkThemeConfig.collectAsState()
            val scope = rememberCoroutineScope()
            // The update is a suspend call, so the click launches it on rememberCoroutineScope, a
            // scope tied to this composition.
            SettingsDialog(
                onDismiss = {},
                currentTheme = theme,
                onDarkThemeSelected = { scope.launch { viewModel.onUpdateDarkThemeConfig(it) } }
            )
        }
        ComposeRoots.settle()

        ComposeRoots.click("Dark")
        awaitTheme(viewModel, DarkThemeConfig.DARK)

        // A view model made later (as on the next start) reads the choice back from the store.
        val next = SettingsViewModel(dataStore, galleryDialogManager)
        // The second view model is waited on too, because its value reaches DARK only once the
        // store's read comes through.
        awaitTheme(next, DarkThemeConfig.DARK)
        // awaitTheme never fails by itself, so this assert is what fails if DARK never arrived.
        assertEquals(DarkThemeConfig.DARK, next.darkThemeConfig.value)
    }

    /**
     * Polls up to 80 times; each miss sleeps 25 ms and calls ComposeRoots.settle(50). It returns
     * silently whether or not the value matched.
     */
    private fun awaitTheme(viewModel: SettingsViewModel, expected: DarkThemeConfig) {
        repeat(80) {
            // Once the value equals expected, the remaining rounds of the 80 do nothing.
            if (viewModel.darkThemeConfig.value != expected) {
                Thread.sleep(25)
                ComposeRoots.settle(50)
            }
        }
    }
}
