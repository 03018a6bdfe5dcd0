/*
 * Holds two reusable composable lambdas for the language screen: a full-width title styled with
 * fontHeaderLanguage, and a black close icon drawn from the AppCompat clear drawable. Because they
 * are top-level values, each lambda is created once and every caller reuses the same instance.
 */
package com.prinetro.frames.photo.features.language.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.prinetro.frames.photo.core.designsystem.theme.fontHeaderLanguage
import com.live.hd.wallpapers.features.language.R

internal val languageTitleLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.lang_screen),
        modifier = Modifier.fillMaxWidth(),
        style = fontHeaderLanguage
    )
}

internal val closeIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(androidx.appcompat.R.drawable.abc_ic_clear_material),
        contentDescription = "close",
        tint = Color.Black
    )
}
