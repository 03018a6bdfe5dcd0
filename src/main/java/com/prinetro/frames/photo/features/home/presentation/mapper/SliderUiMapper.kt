/*
 * Maps a domain Data slide to a SliderImageUiModel, copying fullSlug as the category id and
 * building an image path for the slider.
 */
package com.prinetro.frames.photo.features.home.presentation.mapper

import com.prinetro.frames.photo.core.common.utils.DecryptionUtils
import com.prinetro.frames.photo.core.domain.model.Data
import com.prinetro.frames.photo.core.network.api.ServerSettings
import com.prinetro.frames.photo.features.home.ui.SliderImageUiModel

import javax.inject.Inject

class SliderUiMapper @Inject constructor() {

    private fun getImagePath(slide: Data): String {
        // The decrypted background is appended directly after the base from ServerSettings.url,
        // with no separator added.
        val backgroundDecrypted = DecryptionUtils.decryptAES(slide.background)
        return ServerSettings.url("https://cdn.sample-host.example/storage/") + backgroundDecrypted
    }

    fun toUi(slide: Data) : SliderImageUiModel {
        return SliderImageUiModel(
            categoryId = slide.fullSlug,
            imagePath = getImagePath(slide)
        )
    }

}
