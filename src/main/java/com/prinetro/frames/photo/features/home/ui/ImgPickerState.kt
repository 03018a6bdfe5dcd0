@file:OptIn(ExperimentalMaterial3Api::class)

package com.prinetro.frames.photo.features.home.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import android.app.Activity
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import com.prinetro.frames.photo.core.common.managers.permission.utils.PermissionType

import kotlinx.coroutines.CoroutineScope

/**
 * Bundles what the ImagePicker composable creates (scope, activity, launchers, sheet state and
 * mutable flags) so the view model can drive them. The gallery launcher yields a nullable Uri, the
 * permission launcher a granted flag.
 */
data class ImgPickerState(
    val scope: CoroutineScope,
    val activity: Activity,
    val permissionType: MutableState<PermissionType>,
    val galleryContract: ManagedActivityResultLauncher<String, Uri?>,
    val permissionContract: ManagedActivityResultLauncher<String, Boolean>,
    val bottomSheetState: SheetState?,
    val skipPartiallyExpanded: MutableState<Boolean>
)
