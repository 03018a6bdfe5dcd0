/*
 * Opens the rating dialog through RatingDialogManager with an empty completion callback. The
 * source is Menu unless the caller passes one. initDialogsFromActivity sets the Dialogs composable
 * as the content of the activity's compose_view.
 */
package com.prinetro.frames.photo.features.editor.ui.bottomsheets.share

import android.app.Activity
import androidx.compose.ui.platform.ComposeView
import com.prinetro.frames.photo.core.common.managers.dialog.rating.RatingDialogManager
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionSource
import com.prinetro.frames.photo.core.common.ui.components.dialogs.Dialogs
import com.prinetro.frames.photo.features.editor.R
import javax.inject.Inject

class RatePopupController @Inject constructor(
    private val rateDialogManager: RatingDialogManager
) {
    fun openRatePopup() {
        rateDialogManager.open(DialogActionSource.Menu) {}
    }

    fun openRatePopup(srcType: DialogActionSource) {
        rateDialogManager.open(srcType) {}
    }

    fun initDialogsFromActivity(activity: Activity) {
        activity.findViewById<ComposeView>(R.id.compose_view).apply {
            setContent {
                Dialogs()
            }
        }
    }
}
