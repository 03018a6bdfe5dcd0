/*
 * Shows a dark, rounded bar that animates in while the caller's canShow lambda returns true and
 * the injected SnackbarViewModel reports no internet connection. The bar holds an icon and a
 * one-line message on the left, with an optional text button on the right. The button only calls
 * onDismissSnackbar, and this composable keeps no state of its own.
 */
package com.prinetro.frames.photo.features.frame.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.prinetro.frames.photo.core.common.R as CommonR
import com.prinetro.frames.photo.features.editor.R

/**
 * message and buttonText get their defaults from string resources during composition. Only the
 * default button text is uppercased, so a caller-supplied buttonText is shown exactly as passed.
 */
@Composable
fun NoInternetConnectionSnackbar(
    canShow : () -> Boolean = { true },
    model: SnackbarViewModel = hiltViewModel(),
    icon: Int = R.drawable.wifi_off,
    message: String = stringResource(CommonR.string.no_internet_connection),
    buttonText: String = stringResource(R.string.reload).uppercase(),
    isButtonVisible: Boolean = true,
    onDismissSnackbar: () -> Unit = {}
) {
    // Shown only while the caller allows it and the device has no internet connection.
    AnimatedVisibility(
        visible = canShow() && !model.isConnectedToTheInternet(),
    ) {
        // The first padding comes before shadow and background, so it acts as an outer margin
        // around the rounded surface. The last padding(12.dp) insets the content inside it. Shadow
        // and background use the same 12dp shape, so their outlines match.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .shadow(
                    elevation = 6.dp,
                    shape = RoundedCornerShape(12.dp)
                )
                .background(
                    color = Color(0xFF323232),
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(12.dp),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the icon and message whatever width the button leaves. A long
                // message is therefore cut off instead of pushing the button out of the bar. With
                // the button hidden, this row fills the full width.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The null contentDescription marks the icon as decorative, leaving the
                    // message text to carry the meaning.
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = null,
                        tint = Color.White
                    )
                    // maxLines = 1 keeps the bar at a fixed height by cutting off any longer
                    // message.
                    Text(
                        modifier = Modifier.padding(start = 8.dp),
                        text = message,
                        color = Color.White,
                        fontSize = 14.sp,
                        maxLines = 1,
                    )
                }
                // When this is false, the bar offers no way to trigger onDismissSnackbar.
                if (isButtonVisible) {
                    TextButton(
                        onClick = {
                            onDismissSnackbar()
                        }
                    ) {
                        Text(
                            text = buttonText,
                            color = colorResource(R.color.dismiss_text_color),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            letterSpacing = 0.1.sp,
                        )
                    }
                }
            }
        }
    }
}
