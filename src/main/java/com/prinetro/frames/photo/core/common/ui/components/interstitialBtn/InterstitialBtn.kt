/*
 * Draws a padded, full-width button that, when pressed, asks its injected view model to show an
 * interstitial ad for the hosting activity.
 */
package com.prinetro.frames.photo.core.common.ui.components.interstitialBtn

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.prinetro.frames.photo.core.designsystem.component.NiaButton

@Composable
fun InterstitialBtn(model: InterstitialViewModel = hiltViewModel()){
    // The cast throws ClassCastException when the composition's context is not itself an Activity.
    val activity = LocalContext.current as Activity
    // Padding comes first, so the 364 dp minimum width applies inside the 24 dp side margins.
    val modifier = Modifier
        .padding(horizontal = 24.dp)
        .widthIn(min = 364.dp)
        .fillMaxWidth()
    NiaButton(
        onClick = { model.onClick(activity) },
        modifier = modifier,
        enabled = true,
        content = { Text("Show interstitial") },
    )
}
