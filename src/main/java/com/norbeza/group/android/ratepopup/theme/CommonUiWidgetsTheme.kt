package com.norbeza.group.android.ratepopup.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * The light Material theme the maker's widgets (rate popup, permission dialogs) are drawn in.
 */
@Composable
fun CommonUiWidgetsTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = lightColorScheme(), content = content)
}
