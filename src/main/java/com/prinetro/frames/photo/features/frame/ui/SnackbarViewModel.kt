/*
 * Hilt view model that lets composables ask whether the device currently has a network connection.
 */
package com.prinetro.frames.photo.features.frame.ui

import androidx.lifecycle.ViewModel
import com.prinetro.frames.photo.features.editor.common.services.network.NetworkService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SnackbarViewModel @Inject constructor(
    networkService: NetworkService
) : ViewModel() {
    /**
     * A lambda, so each call queries the network service afresh instead of returning a cached
     * value.
     */
    val isConnectedToTheInternet = {
        networkService.isConnToNetwork()
    }
}
