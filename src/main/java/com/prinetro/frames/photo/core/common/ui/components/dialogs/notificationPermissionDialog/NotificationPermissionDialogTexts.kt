/*
 * Shows the title and description of the notification permission dialog as two centered,
 * full-width text blocks. It styles them with design-system colours, text sizes and spacing. Both
 * Text elements are emitted with no layout wrapper of their own, so the caller's layout decides
 * how they stack.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.notificationPermissionDialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.prinetro.frames.photo.core.common.R
import com.prinetro.frames.photo.core.designsystem.theme.dialogMessageTextSize
import com.prinetro.frames.photo.core.designsystem.theme.dialogTitleTextSize
import com.prinetro.frames.photo.core.designsystem.theme.fontRegular
import com.prinetro.frames.photo.core.designsystem.theme.neutralVariantBlack
import com.prinetro.frames.photo.core.designsystem.theme.neutralVariantGrey
import com.prinetro.frames.photo.core.designsystem.theme.spacer24
import com.prinetro.frames.photo.core.designsystem.theme.spacer32
import com.prinetro.frames.photo.core.designsystem.theme.spacer36
import com.prinetro.frames.photo.core.designsystem.theme.spacer8

@Composable
fun NotificationPermissionDialogTexts() {
    // The title has only top padding and no horizontal inset, so it is centered across the whole
    // width the parent gives it and sits spacer24 below whatever comes before it.
    Text(
        text = stringResource(R.string.notification_popup_title),
        modifier = Modifier
            .padding(top = spacer24)
            .fillMaxWidth(),
        style = TextStyle(
            color = neutralVariantBlack,
            fontSize = dialogTitleTextSize,
            fontWeight = FontWeight.Medium,
            fontFamily = fontRegular,
            textAlign = TextAlign.Center
        )
    )
    // fillMaxWidth comes before the padding, so the text is laid out in the full width minus
    // spacer36 on each side. The top and bottom padding space it spacer8 from the title and leave
    // spacer32 below it.
    Text(
        text = stringResource(R.string.notification_description),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacer36)
            .padding(top = spacer8, bottom = spacer32),
        style = TextStyle(
            color = neutralVariantGrey,
            fontSize = dialogMessageTextSize,
            fontWeight = FontWeight.Normal,
            fontFamily = fontRegular,
            textAlign = TextAlign.Center
        )
    )
}
