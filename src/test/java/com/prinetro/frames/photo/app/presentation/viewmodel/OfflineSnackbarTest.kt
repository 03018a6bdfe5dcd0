/*
 * Drives NetworkStateViewModel against Robolectric's ConnectivityManager shadow and checks that a
 * MainSnackbar composed from its networkStatus is hidden while online and shown after the network
 * drops. The view model is built on a connection whose active network carries the internet
 * capability. The composable content is set before the network callback is registered. Each
 * refreshNetworkStatus is followed by ComposeRoots.settle, so the recomposed texts can be read.
 */
package com.prinetro.frames.photo.app.presentation.viewmodel

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.test.core.app.ApplicationProvider
import com.prinetro.frames.photo.app.ComposeRoots
import com.prinetro.frames.photo.app.ui.components.MainSnackbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineSnackbarTest {

    @Test
    fun offlineSnackbarShowsWhenTheNetworkGoesOff() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The capabilities are attached to whatever network connectivity reports as active, so the
        // first refresh sees the internet capability and publishes true.
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val viewModel = NetworkStateViewModel(connectivity)
        // Called before the activity is built and its content set, ahead of the settle and texts
        // calls further down.
        ComposeRoots.install()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val status by viewModel.networkStatus.collectAsState()
            // Visibility compares the collected status with false instead of negating it, so the
            // snackbar shows only for a false status.
            MainSnackbar(
                isSnackbarVisible = { status == false },
                onDismissSnackbar = {},
                snackbarMessage = { activity.getString(com.prinetro.frames.photo.app.R.string.no_internet_connection) }
            )
        }
        viewModel.registerNetworkCallback()
        viewModel.refreshNetworkStatus()
        ComposeRoots.settle()
        // Online: the status is true and the snackbar's message is not among the composed texts.
        assertEquals(true, viewModel.networkStatus.value)
        assertFalse("No internet connection" in ComposeRoots.texts())

        // Clearing the active network info makes the next refresh report offline. The snackbar
        // then composes its message together with a Retry label.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        viewModel.refreshNetworkStatus()
        ComposeRoots.settle()

        assertTrue(ComposeRoots.texts().containsAll(listOf("No internet connection", "Retry")))
    }
}
