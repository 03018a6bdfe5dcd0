/*
 * Builds the rating dialog and turns the chosen grade into an outside action. The only state is
 * the remembered grade, which the star taps write and the button reads when it is clicked.
 * openStore and openMail only build an intent and pass it to startIfPossible. startIfPossible
 * catches ActivityNotFoundException, so a device with no store or mail app still reaches
 * closeDialog(false).
 */
package com.norbeza.group.android.ratepopup

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.prinetro.frames.photo.app.R

/** Grades of 4 and 5 stars go to the store; lower ones to the developer's mail. */
private const val STORE_GRADE = 4

/** The grade as it is logged: "Grade(value=N)". */
data class Grade(val value: Int)

/**
 * The rate popup: five stars and a rate button. Choosing a star logs "selectStarRatePopUp", the
 * button logs "rateAppBtn" (both with a "grade" entry), opens the store or a mail and closes with
 * false; the close icon and a tap outside close with true (the user wants to stay).
 */
@Composable
fun RatePopUp(
    options: RatePopUpOptions,
    closeDialog: (Boolean) -> Unit,
    logEvent: (String, Map<String, String>) -> Unit
) {
    val context = LocalContext.current
    /**
     * Starts at 0, meaning no star is chosen, and the button stays disabled until a tap sets it to
     * 1..5. remember keeps the value across recompositions but not after the dialog leaves
     * composition, so opening the dialog again starts at 0.
     */
    val grade = remember { mutableIntStateOf(0) }
    /**
     * A dismiss request (by default a back press or a tap outside) goes to the same
     * closeDialog(true) as the close icon.
     */
    Dialog(onDismissRequest = { closeDialog(true) }) {
        Surface(shape = RoundedCornerShape(options.corner), color = Color.White) {
            // The Box lets the close icon overlap the top-end corner of the Column without taking
            // a row of its own.
            Box {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = stringResource(R.string.rate_popup_close),
                    tint = Color.Gray,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(12.dp)
                        .size(24.dp)
                        .clickable { closeDialog(true) }
                )
                Column(
                    modifier = Modifier.padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(options.iconResId),
                        contentDescription = null,
                        modifier = Modifier.size(72.dp)
                    )
                    Text(
                        text = stringResource(R.string.rate_popup_title),
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center,
                        color = Color.Black,
                        modifier = Modifier.padding(top = 16.dp)
                    )
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        modifier = Modifier.padding(vertical = 16.dp)
                    ) {
                        // Stars are numbered from 1, so the loop value is also the grade that a
                        // click stores.
                        for (star in 1..5) {
                            // The label is read here, outside the semantics lambda, because
                            // stringResource is composable and cannot be called inside that
                            // lambda.
                            val starLabel = stringResource(R.string.rate_popup_star, star)
                            // Every star up to the current grade uses mainColor. With grade 3,
                            // stars 1 to 3 use mainColor and stars 4 and 5 use secondaryColor;
                            // with grade 0, all five use secondaryColor.
                            Icon(
                                imageVector = Icons.Filled.Star,
                                contentDescription = null,
                                tint = if (star <= grade.intValue) options.mainColor else options.secondaryColor,
                                modifier = Modifier
                                    .size(40.dp)
                                    .semantics { contentDescription = starLabel }
                                    .clickable {
                                        // Writing the state recomposes the dialog, which recolours
                                        // the stars and enables the button.
                                        grade.intValue = star
                                        // This is logged on every tap, including a repeated tap on
                                        // the star that is already chosen.
                                        logEvent("selectStarRatePopUp", mapOf("grade" to Grade(star).toString()))
                                    }
                            )
                        }
                    }
                    // onClick reads the grade at click time: 4 or 5 opens the store and 1 to 3
                    // opens the mail. Because the button is disabled at 0, that case never reaches
                    // openMail from here. closeDialog(false) runs after the start attempt, whether
                    // or not an app took the intent.
                    Button(
                        onClick = {
                            logEvent("rateAppBtn", mapOf("grade" to Grade(grade.intValue).toString()))
                            if (grade.intValue >= STORE_GRADE) openStore(context, options)
                            else openMail(context, options)
                            closeDialog(false)
                        },
                        enabled = grade.intValue > 0,
                        shape = RoundedCornerShape(options.corner),
                        colors = ButtonDefaults.buttonColors(containerColor = options.secondaryColor),
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(text = stringResource(R.string.rate_popup_button), color = options.buttonTextColor)
                    }
                }
            }
        }
    }
}

/**
 * The market: scheme needs an installed store app to answer it; without one, startIfPossible
 * absorbs the failure.
 */
private fun openStore(context: Context, options: RatePopUpOptions) {
    startIfPossible(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${options.developerStoreAppId}")))
}

/**
 * Each part is encoded with Uri.encode so that spaces, '&' or '?' in the address, subject or body
 * cannot split the mailto query. For example, "App instance id: x" becomes
 * "App%20instance%20id%3A%20x".
 */
private fun openMail(context: Context, options: RatePopUpOptions) {
    val uri = Uri.parse(
        "mailto:" + Uri.encode(options.developerEmail) +
            "?subject=" + Uri.encode("Feedback") +
            "&body=" + Uri.encode("App instance id: ${options.appInstanceId}")
    )
    // ACTION_SENDTO with a mailto: URI only matches apps that handle that scheme.
    startIfPossible(context, Intent(Intent.ACTION_SENDTO, uri))
}

/**
 * Only ActivityNotFoundException is caught; any other exception from startActivity still reaches
 * the click handler.
 */
private fun startIfPossible(context: Context, intent: Intent) {
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No app on the device can take it: the popup just closes.
    }
}
