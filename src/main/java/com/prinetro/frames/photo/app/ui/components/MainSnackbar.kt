/*
 * Draws a Material 3 snackbar with an icon and a message, plus an optional Retry button that
 * restarts the hosting activity. Visibility and message come in as lambdas that are read while
 * composing. When the visibility lambda returns false, nothing is emitted at all. The caller owns
 * the visibility state, and the Retry click asks it to clear that state before the restart.
 */
package com.prinetro.frames.photo.app.ui.components

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prinetro.frames.photo.app.R

@Composable
fun MainSnackbar(
    isSnackbarVisible: () -> Boolean,
    onDismissSnackbar: () -> Unit,
    snackbarMessage: () -> String,
    @DrawableRes icon: Int = R.drawable.wifi_off,
    isButtonVisible: Boolean = true
) {
    // The Retry action needs the composition's context to be an Activity itself, because it calls
    // recreate on it.
    val activity = LocalContext.current as Activity
    // This composable has no timeout or dismiss logic of its own, so the snackbar stays until the
    // caller's lambda returns false.
    if (isSnackbarVisible()) {
        // Retry first calls onDismissSnackbar so the caller can drop its visible flag, then
        // recreates the activity to rerun the screen. When isButtonVisible is false, the action
        // slot is left empty.
        Snackbar(
            modifier = Modifier.padding(16.dp),
            action = {
                if (isButtonVisible)
                    TextButton(onClick = {
                        onDismissSnackbar()
                        activity.recreate()
                    }) {
                        Text(
                            text = "Retry",
                            style = MaterialTheme.typography.labelLarge.copy(
                                fontSize = 14.sp,
                                fontWeight = FontWeight.W700,
                                letterSpacing = 0.5.sp,
                                lineHeight = 20.sp,
                                color = Color.Black
                            )
                        )
                    }
            }
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // A null contentDescription marks the icon as decorative; the message text carries
                // the meaning.
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null
                )

                Text(
                    text = snackbarMessage(),
                    fontSize = 14.sp,
                    modifier = Modifier.padding(horizontal = 8.dp)
                )
            }
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun PreviewMainSnackbar() {
    // Only the required lambdas are passed, so the preview shows the defaults: the wifi_off icon
    // with the Retry button visible.
    MainSnackbar(
        isSnackbarVisible = { true },
        onDismissSnackbar = {},
        snackbarMessage = { "Sample Snackbar Message" }
    )
}
