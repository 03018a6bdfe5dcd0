/*
 * Opens the gallery through ImagePickerService, using launchers held in an ImgPickerState.
 */
package com.prinetro.frames.photo.features.home.presentation

import androidx.lifecycle.ViewModel
import com.prinetro.frames.photo.core.common.managers.permission.utils.PermissionType
import com.prinetro.frames.photo.core.common.services.imagepicker.ImagePickerService
import com.prinetro.frames.photo.features.home.ui.ImgPickerState
import javax.inject.Inject

class ImagePickerVM @Inject constructor(
    private val imgPickerService: ImagePickerService,

) :ViewModel(){

    /**
     * Must be assigned before openGallery; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var state :ImgPickerState

    fun openGallery(){
         // The permission type is set before the service receives both contracts.
         state.permissionType.value = PermissionType.READ_EXTERNAL_STORAGE
         imgPickerService.openGallery(state.permissionContract,state.galleryContract)
    }
}
