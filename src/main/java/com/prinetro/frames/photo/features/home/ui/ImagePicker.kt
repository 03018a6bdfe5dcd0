/*
 * Composable that creates gallery and permission launchers, bundles them into an ImgPickerState
 * and hands that to the view model, which drives them. A granted permission lets the view model
 * open the gallery. A picked Uri is held in saveable state, passed to openEditor on the next
 * resume, then cleared. The state object is rebuilt and reassigned on every recomposition.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.prinetro.frames.photo.features.home.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import android.app.Activity
import android.net.Uri

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle

import com.prinetro.frames.photo.core.common.R
import com.norbeza.group.android.sdk.ads.core.helpers.OnLifecycleEvent
import com.prinetro.frames.photo.core.common.managers.permission.utils.PermissionType
import com.prinetro.frames.photo.core.common.services.imagepicker.managers.gallery.getGalleryContract
import com.prinetro.frames.photo.core.common.utils.UiUtil
import com.prinetro.frames.photo.features.home.presentation.ImagePickerVM

@Composable
fun ImagePicker(
    viewModel: ImagePickerVM,
    openEditor: (Uri) -> Unit
) {

    val context = LocalContext.current

    // Saved across recreation so the sheet keeps whether its partially expanded stop is skipped;
    // starts true.
    val skipPartiallyExpanded = rememberSaveable { mutableStateOf(true) }
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded.value)
    val scope = rememberCoroutineScope()
    val permissionTypeState = remember { mutableStateOf(PermissionType.READ_EXTERNAL_STORAGE) }
    var uri by rememberSaveable { mutableStateOf<Uri?>(null) }
    // Keeps only the first pick until it is consumed on resume; a result arriving while one is
    // pending is ignored.
    val galLauncher = getGalleryContract(onResult = { originUri ->
        if (uri == null) {
            uri = originUri
        }
    })

    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            if (!isGranted) {
                // A denied permission shows a toast and returns, so the gallery never opens.
                UiUtil.showToast(context,
                    context.getString(R.string.unable_select_image_error)
                )
                return@rememberLauncherForActivityResult
            }
            when (viewModel.state.permissionType.value) {
                PermissionType.READ_EXTERNAL_STORAGE -> {
                    viewModel.openGallery()
                }

                else -> {

                }
            }
        },
    )

    // The cast throws if the hosting context is not an Activity.
    viewModel.state = ImgPickerState(
        scope = scope,
        activity = context as Activity,
        permissionType = permissionTypeState,
        galleryContract = galLauncher,
        permissionContract = permissionLauncher,
        bottomSheetState = bottomSheetState,
        skipPartiallyExpanded = skipPartiallyExpanded
    )

    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            if (uri != null) {
                uri?.let { pickedUri ->
                    openEditor(pickedUri)
                }
                // Clearing after the call means each picked Uri opens the editor once.
                uri = null
            }
        }
    }

}
