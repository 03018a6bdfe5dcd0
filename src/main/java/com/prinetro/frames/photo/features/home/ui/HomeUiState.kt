/*
 * Immutable home screen state: slider images, an optional failure event and a loading flag,
 * defaulting to empty and idle.
 */
package com.prinetro.frames.photo.features.home.ui

import com.prinetro.frames.photo.core.common.presentation.Event

data class HomeUiState(
    // HomeScreen
    val sliderImages: List<SliderImageUiModel> = listOf(),
    val failure: Event<Throwable>? = null,
    val loading: Boolean = false
) {
    fun getSliderImagesString(): List<String> {
        return sliderImages.map { it.imagePath }
    }
    fun getSliderImageCategory(index: Int): String? {
        // Out-of-range indexes, including negatives, return null.
        return if (index in sliderImages.indices) {
            sliderImages[index].categoryId
        } else {
            null
        }
    }
}
