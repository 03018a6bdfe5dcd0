/*
 * Two Compose buttons for the design system. NiaButton wraps Material 3 Button and changes only
 * its container colour. PopupButton is a plain Box that paints a purple gradient with centred
 * white text, and it gets its click behaviour from whatever modifier the caller passes.
 */
package com.prinetro.frames.photo.core.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.prinetro.frames.photo.core.designsystem.theme.dialogButtonTextSize
import com.prinetro.frames.photo.core.designsystem.theme.fontRegular
import com.prinetro.frames.photo.core.designsystem.theme.purpleGradient

/**
 * The app's filled button.
 */
@Composable
fun NiaButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    // Only containerColor is overridden, and it is set to the scheme's onBackground. Content and
    // disabled colours keep the ButtonDefaults values, so the colour of the label passed in
    // content is decided by those defaults unless the caller sets it.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.onBackground),
        content = content,
    )
}

/**
 * The wide gradient button of the permission popups. It draws only: the caller's modifier makes it
 * clickable.
 */
@Composable
fun PopupButton(text: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, so anything it adds, such as clickable or
    // padding, is not clipped to the 12 dp corners. The width fills what is left after that
    // modifier, and the height is fixed at 48 dp.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(purpleGradient),
        contentAlignment = Alignment.Center
    ) {
        // The text is always white, whatever the theme, because it sits on the gradient.
        // contentAlignment centres it both ways inside the 48 dp box.
        Text(
            text = text,
            color = Color.White,
            fontSize = dialogButtonTextSize,
            fontWeight = FontWeight.Medium,
            fontFamily = fontRegular
        )
    }
}
