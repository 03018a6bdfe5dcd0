/*
 * Lets the user pick an image from the system content picker and delivers it to the caller as a
 * Drawable loaded through LoadImageManager. subscribeOnPermissionActivityResult has to run on the
 * activity before any invoke, because opening the gallery dereferences both launchers with !! and
 * throws while they are null. Each invoke stores its callback and then hands both launchers to
 * ImagePickerService. A granted permission reopens the gallery by the same path, and a denied one
 * shows a toast.
 */
package com.prinetro.frames.photo.features.frame.common.managers

import android.graphics.drawable.Drawable
import android.net.Uri

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.prinetro.frames.photo.core.common.R
import com.prinetro.frames.photo.core.common.services.imagepicker.ImagePickerService
import com.prinetro.frames.photo.core.common.utils.UiUtil
import com.prinetro.frames.photo.features.editor.common.managers.LoadImageManager
import com.prinetro.frames.photo.features.frame.ui.FrameEditorActivity
import com.prinetro.frames.photo.features.frame.ui.imagepicker.ImagePermissionsDialogType

class OpenGalleryUiManager(
    private val imagePickerService: ImagePickerService,
    private val loadImageUseCase: LoadImageManager
) {
    private var galleryLauncher: ActivityResultLauncher<String>? = null
    private var galleryRequestPermissionLauncher: ActivityResultLauncher<String>? = null
    private var activity: FrameEditorActivity? = null
    private var imgPermissionDialogType: ImagePermissionsDialogType = ImagePermissionsDialogType.NONE
    /**
     * Replaced on every invoke; the picker result uses whichever callback is stored when it
     * arrives.
     */
    private var onImageSelected: ((Drawable?) -> Unit)? = null

    operator fun invoke(
        activity: FrameEditorActivity?,
        imgPermissionDialogType: ImagePermissionsDialogType,
        onImageSelected: (Drawable?) -> Unit
    ) {
        this.activity = activity
        this.imgPermissionDialogType = imgPermissionDialogType
        this.onImageSelected = onImageSelected
        openGallery()
    }

    private fun openGallery() {
        imagePickerService.openGallery(
            galleryRequestPermissionLauncher!!,
            galleryLauncher!!
        )
    }

    /**
     * AndroidX requires registerForActivityResult to be called before the activity reaches
     * STARTED, so this call belongs in the activity's creation.
     */
    fun subscribeOnPermissionActivityResult(componentActivity: ComponentActivity) {
        galleryLauncher = componentActivity.registerForActivityResult(
            ActivityResultContracts.GetContent()
        ){ uri: Uri? ->
            val callback = onImageSelected
            // A cancelled pick gives a null Uri, and in that case the callback is not called at
            // all.
            if (callback != null && uri != null) {
                loadImageUseCase(uri.toString(), callback)
            }
        }

        galleryRequestPermissionLauncher =
            componentActivity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) openGallery()
                else {
                    UiUtil.showToast(
                        componentActivity,
                        componentActivity.getString(R.string.unable_select_image_error)
                    )
                }
            }
    }
}
