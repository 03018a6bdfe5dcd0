/*
 * Shows a resource image across the full width at a fixed 173 dp height, inside a Box of the same
 * size.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.notificationPermissionDialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun NotificationPermissionDialogImage(imageResId : Int) {
    Box(
        modifier = Modifier.fillMaxWidth().height(173.dp)
    ) {
        // FillBounds scales width and height separately, so an image whose aspect ratio differs
        // from the full-width, 173 dp area is stretched, not cropped.
        Image(
            painter = painterResource(imageResId),
            contentDescription = "NotificationBackground",
            modifier = Modifier.fillMaxWidth().height(173.dp),
            contentScale = ContentScale.FillBounds
        )
    }
}
