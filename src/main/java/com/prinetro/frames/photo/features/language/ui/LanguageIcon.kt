/*
 * Draws a language's flag from a drawable resource id at the start of a row inside a
 * ConstraintLayout, matching the check mark on the end side.
 */
package com.prinetro.frames.photo.features.language.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.prinetro.frames.photo.core.designsystem.theme.getAdaptiveSize

@Composable
fun ConstraintLayoutScope.LanguageIcon(icon: Int, languageFlag: ConstrainedLayoutReference){
    // Padding is applied before size, so the image keeps its full 24 dp and the start padding adds
    // to its width.
    Image(
        painter = painterResource(icon),
        contentDescription = "",
        modifier = Modifier
            .constrainAs(languageFlag) {
                // Linking both the top and the bottom to the parent centres the flag vertically in
                // the row.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
            }
            .padding(start = getAdaptiveSize(16.dp, 24.dp))
            .size(24.dp)
    )
}
