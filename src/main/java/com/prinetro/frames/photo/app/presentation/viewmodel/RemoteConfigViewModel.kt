package com.prinetro.frames.photo.app.presentation.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.prinetro.frames.photo.core.common.services.configs.RemoteConfigService
import javax.inject.Inject

/**
 * Loads the remote configs (and the consent step after them) for the launcher screen.
 */
class RemoteConfigViewModel @Inject constructor(
    private val remoteConfigService: RemoteConfigService
) : ViewModel() {

    fun loadConfigs(context: Activity, onConfigUpdated: () -> Unit) {
        remoteConfigService.loadConfigs(context, onConfigUpdated)
    }

    fun needToUpdateDataAfterCmpChanges(): Boolean = remoteConfigService.needToUpdateDataAfterCmpChanges()
}
