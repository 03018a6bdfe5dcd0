package com.prinetro.frames.photo.core.common.services.imagepicker.managers.gallery

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable

/**
 * This must be called during composition. The launcher is remembered across recompositions, and
 * onResult gets null when the user cancels.
 */
@Composable
fun getGalleryContract(onResult: (Uri?) -> Unit): ManagedActivityResultLauncher<String, Uri?> {
    return rememberLauncherForActivityResult(contract = ActivityResultContracts.GetContent(), onResult = onResult)
}
