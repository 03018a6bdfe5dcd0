package com.prinetro.frames.photo.core.common.helpers

import androidx.compose.foundation.clickable as foundationClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * A click without the ripple: the app's icons and popup buttons draw their own look.
 */
fun Modifier.clickable(onClick: () -> Unit): Modifier = composed {
    foundationClickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick
    )
}

@JvmName("clickableOn")
fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick)
