/*
 * Shows the app's rating popup inside RateDialogInitializer, which supplies the listener that
 * RatingDialogUi needs. RatingDialogUi maps drawable and string resources, theme colours and a
 * stored metric id into RatePopUpOptions. Close and log events from the popup are passed back
 * through the listener's closeDialog and logEvent. The preview supplies a listener with no-op
 * lambdas, so the UI can render without the initializer.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.ratingdialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.prinetro.frames.photo.core.common.R
import com.prinetro.frames.photo.core.common.ui.components.dialogs.ratingdialog.helpers.RateDialogInitializer
import com.prinetro.frames.photo.core.common.ui.components.dialogs.ratingdialog.helpers.RatingDialogListener
import com.prinetro.frames.photo.core.common.utils.SharedPreference
import com.prinetro.frames.photo.core.designsystem.theme.primary
import com.prinetro.frames.photo.core.designsystem.theme.primaryOpacity40
import com.norbeza.group.android.ratepopup.RatePopUp
import com.norbeza.group.android.ratepopup.RatePopUpOptions

@Composable
fun RatingDialog() {
    RateDialogInitializer {
        RatingDialogUi(it.listener)
    }
}

@Composable
fun RatingDialogUi(listener: RatingDialogListener) {
    val mContext = LocalContext.current
    // Falls back to an empty string when the preference holds no id, so appInstanceId always
    // receives a String.
    val appId = SharedPreference.getUserAppMetricId(mContext) ?: ""
    // closeDialog is wrapped in a forwarding lambda, while logEvent is passed as the listener's
    // own function value. Both pass the popup's arguments through unchanged.
    RatePopUp(
        RatePopUpOptions(
            iconResId = R.drawable.rate,
            mainColor = primary,
            secondaryColor = primaryOpacity40,
            developerEmail = stringResource(id = R.string.feedback_email),
            developerStoreAppId = "com.prinetro.frames.photo",
            appInstanceId = appId,
            corner = 12.dp,
            buttonTextColor = primary
        ),
        closeDialog = { listener.closeDialog.invoke(it) },
        listener.logEvent
    )
}

@Preview(showBackground = true)
@Composable
private fun RatingDialogPreview() {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        RatingDialogUi(
            RatingDialogListener(
                closeDialog = { closeDialog -> },
                logEvent = { eventName, params -> }
            )
        )
    }
}
