/*
 * Draws a close icon in the top-end corner of a Box and forwards taps to the caller's callback.
 * The icon's visibility follows the dialog state's close-button flag and fades in and out over two
 * seconds. A preview renders it inside a Box with every flag set to false.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.notificationPermissionDialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.prinetro.frames.photo.core.common.R
import com.prinetro.frames.photo.core.common.helpers.clickable
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionSource
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogState
import com.prinetro.frames.photo.core.designsystem.theme.spacer24

@Composable
fun BoxScope.NotificationPermissionCloseBtn(
    state: DialogState,
    onClick: () -> Unit
) {
    // Reads needToShowCloseBtn.value, so changing that holder recomposes this and runs the fade.
    // Modifier.align is available here only because the function extends BoxScope.
    AnimatedVisibility(
        visible = state.needToShowCloseBtn.value,
        modifier = Modifier.align(Alignment.TopEnd),
        enter = fadeIn(animationSpec = tween(durationMillis = 2_000)),
        exit = fadeOut(animationSpec = tween(durationMillis = 2_000))
    ) {
        // The icon is sized by spacer24 with 12 dp of padding around it. That modifier goes
        // through the project's clickable helper along with the callback, and FillWidth scales the
        // drawable to the resulting width.
        Image(
            modifier = clickable(
                modifier = Modifier
                    .padding(12.dp)
                    .size(spacer24)
            ) { onClick.invoke() },
            painter = painterResource(id = R.drawable.ic_dialog_close_btn),
            contentDescription = "",
            contentScale = ContentScale.FillWidth
        )
    }
}

@Preview
@Composable
private fun NotificationPermissionCloseBtnPreview() {
    // With needToShowCloseBtn false, AnimatedVisibility starts hidden, so the preview shows an
    // empty Box unless that holder starts as true.
    Box(contentAlignment = Alignment.TopStart) {
        NotificationPermissionCloseBtn(
            DialogState(
                context = LocalContext.current,
                needToShowDialog = remember { mutableStateOf(false) },
                needToShowCloseBtn = remember { mutableStateOf(false) },
                wasAlreadyDisplayed = remember { mutableStateOf(false) },
                srcType = remember { mutableStateOf(DialogActionSource.None) }
            ), onClick = {}
        )
    }
}
