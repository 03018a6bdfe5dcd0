/*
 * Tracks connectivity through the default-network callback and publishes the result on
 * networkStatus. onAvailable sets true directly. onLost does not assume the device is offline; it
 * re-reads the active network's capabilities. Callers pair registerNetworkCallback with
 * unregisterNetworkCallback, and onCleared also unregisters, so the callback does not outlive the
 * view model.
 */
package com.prinetro.frames.photo.app.presentation.viewmodel

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

/**
 * Holds whether the device is online: null until the first check, then true or false.
 */
class NetworkStateViewModel @Inject constructor(
    private val connectivityManager: ConnectivityManager
) : ViewModel() {

    private val _networkStatus = MutableStateFlow<Boolean?>(null)
    val networkStatus: StateFlow<Boolean?> = _networkStatus.asStateFlow()

    /**
     * Guards both registering and unregistering: repeated calls do nothing, and unregister never
     * passes a callback that is not registered.
     */
    private var isCallbackRegistered = false

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            _networkStatus.value = true
        }

        override fun onLost(network: Network) {
            refreshNetworkStatus()
        }
    }

    fun registerNetworkCallback() {
        if (isCallbackRegistered) return
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        isCallbackRegistered = true
    }

    fun unregisterNetworkCallback() {
        if (!isCallbackRegistered) return
        connectivityManager.unregisterNetworkCallback(networkCallback)
        isCallbackRegistered = false
    }

    fun refreshNetworkStatus() {
        val capabilities = connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        // The result is true only when an active network exists and reports
        // NET_CAPABILITY_INTERNET. No active network, or no capabilities, gives false; this never
        // sets null.
        _networkStatus.value = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    override fun onCleared() {
        unregisterNetworkCallback()
    }
}
