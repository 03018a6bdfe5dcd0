/*
 * Draws the check mark for a language row inside a ConstraintLayout, pinned to the row's end edge
 * and centred vertically.
 */
package com.prinetro.frames.photo.features.language.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.prinetro.frames.photo.core.common.services.configs.utils.Language
import com.prinetro.frames.photo.core.designsystem.theme.getAdaptiveSize
import com.prinetro.frames.photo.core.designsystem.theme.primary
import com.prinetro.frames.photo.features.language.ui.helpers.LanguageState

@Composable
fun ConstraintLayoutScope.LanguageCheckedIcon(language: Language, sign: ConstrainedLayoutReference, state: LanguageState){
    // Equality with the shared selected language decides the mark, so only the row whose language
    // equals state.selectedLanguage.value shows a visible check.
    val signIsVisible = language == state.selectedLanguage.value

    // The icon is always laid out, and unselected rows get a transparent tint instead of no icon,
    // so a row keeps the same layout whether or not it is selected.
    Icon(
        imageVector = Icons.Filled.Check,
        tint = if (signIsVisible) primary else Color.Transparent,
        contentDescription = "",
        modifier = Modifier
            .constrainAs(sign) {
                // Linking both the top and the bottom to the parent centres the icon vertically.
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }
            .padding(end = getAdaptiveSize(16.dp, 25.dp))
            .size(24.dp)
    )
}
