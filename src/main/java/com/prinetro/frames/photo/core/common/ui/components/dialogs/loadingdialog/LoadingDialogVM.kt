/*
 * Hilt-injected view model that forwards the loading dialog's DialogState to LoadingDialogManager.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.loadingdialog

import androidx.lifecycle.ViewModel
import com.prinetro.frames.photo.core.common.managers.dialog.loading.LoadingDialogManager
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * A ViewModel responsible for managing the loading dialog state.
 */
@HiltViewModel
class LoadingDialogVM @Inject constructor(
    private val loadingDialogManager: LoadingDialogManager
) : ViewModel() {

    /**
     * This is pure delegation: the view model stores nothing, so LoadingDialogManager holds
     * whatever state is passed here.
     */
    fun setState(state: DialogState) {
        loadingDialogManager.setState(state)
    }
}
