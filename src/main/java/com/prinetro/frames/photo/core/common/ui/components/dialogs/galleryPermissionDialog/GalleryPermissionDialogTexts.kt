/*
 * Renders the gallery permission dialog's title and description as two centered, full-width Text
 * elements using design-system colors, sizes and spacing. Both are emitted straight into the
 * caller's layout with no wrapping container, so how they stack depends on the parent that calls
 * this composable.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.galleryPermissionDialog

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
import com.prinetro.frames.photo.core.designsystem.theme.spacer36
import com.prinetro.frames.photo.core.designsystem.theme.spacer8
import com.prinetro.frames.photo.core.designsystem.theme.spacer32

@Composable
fun GalleryPermissionDialogTexts() {

    // The title uses the darker neutral color and medium weight, and its top padding of spacer24
    // separates it from whatever the caller places above.
    Text(
        text = stringResource(R.string.gallery_popup_title),
        modifier = Modifier
            .padding(top = spacer24)
            .padding(horizontal = spacer36)
            .fillMaxWidth(),
        style = TextStyle(
            color = neutralVariantBlack,
            fontSize = dialogTitleTextSize,
            fontWeight = FontWeight.Medium,
            fontFamily = fontRegular,
            textAlign = TextAlign.Center
        )
    )

    // The description sits spacer8 below the title, since the title has no bottom padding. Its
    // spacer32 bottom padding leaves room before the next element, and the grey color and normal
    // weight make it read as secondary text.
    Text(
        text = stringResource(R.string.gallery_description),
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
