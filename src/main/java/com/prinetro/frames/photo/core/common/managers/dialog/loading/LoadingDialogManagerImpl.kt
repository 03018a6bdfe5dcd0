/*
 * Keeps a loading dialog's flags in a DialogState set through setState, and decides per source
 * whether open shows the dialog or moves straight to the next step. Only the OpenCmpFromSettings
 * source passes both isDisabledOnCurrentSourceType and shouldOpenDialog, so every other source
 * runs next at once. close hides the dialog and hands the recorded source to its next callback.
 * Without a prior setState, open and close do nothing, not even call next.
 */
package com.prinetro.frames.photo.core.common.managers.dialog.loading

import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionSource
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionType
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogState

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoadingDialogManagerImpl @Inject constructor() : LoadingDialogManager {

    private var currentState: DialogState? = null

    override val state: DialogState?
        get() = currentState

    override fun setState(state: DialogState) {
        currentState = state
    }


    override fun open(srcType: DialogActionSource, next: () -> Unit) {
        // display the dialog only if allowed

        state?.let {
            // Written before the checks because shouldOpenDialog reads the source back from state.
            it.srcType.value = srcType

            if (!isDisabledOnCurrentSourceType(srcType) && shouldOpenDialog()) {
                // don't open the dialog again if it's open
                if (!it.needToShowDialog.value) {
                    it.needToShowDialog.value = true
                    it.wasAlreadyDisplayed.value = true
                }
            } else {
                // open the next dialog
                next.invoke()
            }
        }


    }

    override fun close(dialogActionType: DialogActionType, next: (srcType: DialogActionSource) -> Unit) {
        state?.let {
            // close the dialog
            it.needToShowDialog.value = false

            // next dialog
            next.invoke(it.srcType.value)
        }
    }

    override fun isDisabledOnCurrentSourceType(srcType: DialogActionSource): Boolean {
        return srcType !is DialogActionSource.OpenCmpFromSettings
    }

    override fun shouldInitDialog(): Boolean {
        return false
    }

    /**
     * Throws if setState was never called; open only reaches this inside state?.let, where state
     * is non-null.
     */
    override fun shouldOpenDialog(): Boolean {
        return state!!.srcType.value is DialogActionSource.OpenCmpFromSettings
    }



}
