/*
 * Draws a close icon in the top-end corner of its parent Box. The icon fades in and out over two
 * seconds as the needToShowCloseBtn flag of DialogState changes. The caller supplies both the
 * state and the tap handler; the composable only reads the flag and forwards clicks to onClick. A
 * private preview builds a DialogState from remembered states to render the button by itself.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.galleryPermissionDialog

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
import androidx.compose.ui.unit.dp
import com.prinetro.frames.photo.core.common.R
import com.prinetro.frames.photo.core.common.helpers.clickable
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionSource
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogState
import com.prinetro.frames.photo.core.designsystem.theme.spacer24

@Composable
fun BoxScope.GalleryPermissionCloseBtn(
    state: DialogState,
    onClick: () -> Unit
) {
    // Modifier.align comes from the BoxScope receiver, so this must be called inside a Box.
    // Reading needToShowCloseBtn.value here makes the composable recompose whenever the flag
    // changes.
    AnimatedVisibility(
        modifier = Modifier.align(Alignment.TopEnd),
        visible = state.needToShowCloseBtn.value,
        enter = fadeIn(tween(durationMillis = 2000)),
        exit = fadeOut(tween(durationMillis = 2000))
    ) {
        // The 12.dp padding is applied before the size, so it adds space around the spacer24 icon
        // instead of shrinking it.
        Image(
            painter = painterResource(R.drawable.ic_dialog_close_btn),
            contentDescription = "",
            modifier = Modifier.padding(12.dp).size(spacer24).clickable(onClick),
            contentScale = ContentScale.FillWidth
        )
    }
}

@Composable
private fun GalleryPermissionCloseBtnPreview() {
    // The button's own TopEnd align modifier overrides this TopStart content alignment.
    Box(contentAlignment = Alignment.TopStart) {
        // All three boolean states start false and the action source is None, so the preview shows
        // whatever the button looks like with DialogState in that state.
        GalleryPermissionCloseBtn(
            state = DialogState(
                LocalContext.current,
                remember { mutableStateOf(false) },
                remember { mutableStateOf(false) },
                remember { mutableStateOf(false) },
                remember { mutableStateOf(DialogActionSource.None) }
            ),
            onClick = {}
        )
    }
}
