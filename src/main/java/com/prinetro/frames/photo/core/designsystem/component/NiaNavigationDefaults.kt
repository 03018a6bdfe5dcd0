/*
 * Gives the navigation content, selected-item and indicator colors from the current MaterialTheme
 * color scheme, so each must be called during composition.
 */
package com.prinetro.frames.photo.core.designsystem.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

object NiaNavigationDefaults {
    @Composable
    fun navigationContentColor() = MaterialTheme.colorScheme.onSurfaceVariant

    @Composable
    fun navigationSelectedItemColor() = MaterialTheme.colorScheme.onPrimaryContainer

    @Composable
    fun navigationIndicatorColor() = MaterialTheme.colorScheme.primaryContainer
}
