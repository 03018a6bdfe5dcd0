/*
 * Slider item: a nullable category id and the image path shown.
 */
package com.prinetro.frames.photo.features.home.ui

data class SliderImageUiModel(
    val categoryId: String?,
    val imagePath: String
)
