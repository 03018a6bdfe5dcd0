/*
 * Holds the Compose state a dialog screen observes, so a manager's writes to these MutableState
 * fields update whatever reads them.
 */
package com.prinetro.frames.photo.core.common.managers.dialog.utils

import android.content.Context

import androidx.compose.runtime.MutableState

data class DialogState(
    val context: Context,
    val needToShowDialog: MutableState<Boolean>,
    var wasAlreadyDisplayed: MutableState<Boolean>,
    val needToShowCloseBtn: MutableState<Boolean>,
    var srcType: MutableState<DialogActionSource>
)
