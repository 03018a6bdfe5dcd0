/*
 * Draws the gallery permission dialog's action button, a PopupButton labelled with the
 * notification_button string, padded, and calling the caller's onClick when tapped, plus a themed
 * preview of it.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.galleryPermissionDialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.prinetro.frames.photo.core.common.R
import com.prinetro.frames.photo.core.common.helpers.clickable
import com.prinetro.frames.photo.core.designsystem.component.PopupButton
import com.prinetro.frames.photo.core.designsystem.theme.spacer24
import com.prinetro.frames.photo.core.designsystem.theme.spacer36
import com.norbeza.group.android.ratepopup.theme.CommonUiWidgetsTheme

/**
 * The default no-op onClick lets the preview at the bottom call this with no arguments.
 */
@Composable
fun GalleryPermissionDialogButton(
    onClick: () -> Unit = {},
){
Box {
    // Both paddings come before the project's own clickable helper in the modifier chain, so they
    // sit outside the part that helper wraps.
    PopupButton(
        text = stringResource(R.string.notification_button),
        modifier = Modifier
            .padding(bottom = spacer24)
            .padding(horizontal = spacer36)
            .clickable { onClick() }

    )
}
}
@Preview
@Composable
private fun GalleryPermissionButtonPreview(){
    // The preview is wrapped in CommonUiWidgetsTheme so that PopupButton is styled under a theme.
    CommonUiWidgetsTheme {
        GalleryPermissionDialogButton()
    }
}
