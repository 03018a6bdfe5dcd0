/*
 * Draws the notification-permission dialog's action button: a PopupButton with its label from a
 * string resource, placed in a top-start Box. The default no-op onClick lets the preview call it
 * with no arguments, and the preview wraps it in CommonUiWidgetsTheme.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.notificationPermissionDialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.prinetro.frames.photo.core.common.R
import com.prinetro.frames.photo.core.common.helpers.clickable
import com.prinetro.frames.photo.core.designsystem.component.PopupButton
import com.prinetro.frames.photo.core.designsystem.theme.spacer24
import com.prinetro.frames.photo.core.designsystem.theme.spacer36
import com.norbeza.group.android.ratepopup.theme.CommonUiWidgetsTheme

@Composable
fun NotificationPermissionDialogButton(onClick: () -> Unit = {}) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Both paddings come before the clickable helper in the modifier chain, so the helper acts
        // on the area inside the 24 bottom and 36 horizontal spacing, not on the margins.
        PopupButton(
            text = stringResource(R.string.notification_button),
            modifier = Modifier
                .padding(bottom = spacer24)
                .padding(horizontal = spacer36)
                .clickable(onClick = onClick)
        )
    }
}

@Composable
private fun NotificationPermissionButtonPreview() {
    CommonUiWidgetsTheme {
        NotificationPermissionDialogButton()
    }
}
