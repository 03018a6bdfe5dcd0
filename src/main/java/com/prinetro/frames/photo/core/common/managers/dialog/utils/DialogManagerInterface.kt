/*
 * Contract shared by dialog managers: a settable DialogState, open and close with continuation
 * callbacks, and the checks that gate showing; close's callback defaults to doing nothing.
 */
package com.prinetro.frames.photo.core.common.managers.dialog.utils

interface DialogManagerInterface {
    val state: DialogState?
    fun setState(state: DialogState)

    fun open(
        srcType: DialogActionSource,
        next: () -> Unit,
    )

    fun close(
        dialogActionType: DialogActionType,
        next: (DialogActionSource) -> Unit = {}
    )

    fun isDisabledOnCurrentSourceType(srcType: DialogActionSource): Boolean
    fun shouldInitDialog(): Boolean
    fun shouldOpenDialog(): Boolean
}
