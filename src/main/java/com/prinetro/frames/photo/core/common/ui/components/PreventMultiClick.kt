/*
 * Wraps a click handler so taps within delayMillis of an accepted one are ignored, and re-enables
 * it afterwards through a LaunchedEffect.
 */
package com.prinetro.frames.photo.core.common.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.delay

@Composable
fun preventMultiClick(
    onClick: () -> Unit,
    delayMillis: Long = 500L
): () -> Unit {
    val isButtonEnabled = remember { mutableStateOf(true) }
    val enableEffect = remember { mutableStateOf(false) }
    // The effect enters composition only while this flag is true; clearing it removes the effect,
    // so the next click launches a fresh timer.
    if (enableEffect.value) {
        LaunchedEffect(Unit) {
            delay(delayMillis) 
            isButtonEnabled.value = true 
            enableEffect.value = false 
        }
    }

    // Keyed on onClick, so a new handler yields a new lambda that shares the same remembered
    // flags.
    return remember(onClick) {
        {
            if (isButtonEnabled.value) {
                isButtonEnabled.value = false
                onClick()
                enableEffect.value = true
            }
        }
    }
}
