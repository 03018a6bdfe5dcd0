/*
 * Renders one language's title inside a ConstraintLayout, placed to the right of the flag's
 * reference. The shared LanguageState decides its look: if this language equals the selected one,
 * the text is semibold (600) in the primary color, otherwise regular (400) in black.
 */
package com.prinetro.frames.photo.features.language.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.prinetro.frames.photo.core.common.services.configs.utils.Language
import com.prinetro.frames.photo.core.designsystem.theme.getAdaptiveSize
import com.prinetro.frames.photo.core.designsystem.theme.fontLanguages
import com.prinetro.frames.photo.core.designsystem.theme.primary
import com.prinetro.frames.photo.features.language.ui.helpers.LanguageState

/**
 * Both references must belong to the enclosing ConstraintLayoutScope, since constrainAs and linkTo
 * resolve against it.
 */
@Composable
fun ConstraintLayoutScope.LanguageName(
    language: Language,
    state: LanguageState,
    languageName: ConstrainedLayoutReference,
    languageFlag: ConstrainedLayoutReference
) {
    Text(
        text = language.title,
        modifier = Modifier
            .padding(
                start = getAdaptiveSize(11.dp, 16.dp)
            )
            .constrainAs(languageName) {
                // Linking top and bottom both to the parent centers the title vertically in the
                // row.
                top.linkTo(parent.top)
                start.linkTo(languageFlag.end)
                bottom.linkTo(parent.bottom)
            },
        fontWeight = if (language == state.selectedLanguage.value) FontWeight(600) else FontWeight(
            400
        ),
        color = if (language == state.selectedLanguage.value) primary else Color.Black,
        style = fontLanguages
    )
}
