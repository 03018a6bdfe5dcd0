/*
 * Shows a circular progress indicator centred in all available space, with 11 dp padding around
 * it.
 */
package com.prinetro.frames.photo.core.common.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prinetro.frames.photo.core.designsystem.theme.md_theme_light_primary

@Composable
fun LoadingSpinner() {
    // The row fills its parent and centres on both axes, so the spinner stays in the middle
    // whatever size the caller gives it.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(11.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The colour is fixed to the light-theme primary regardless of the active theme.
        CircularProgressIndicator(
            color = md_theme_light_primary
        )
    }
}
