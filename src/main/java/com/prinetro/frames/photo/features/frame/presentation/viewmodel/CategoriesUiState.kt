/*
 * Immutable state for a frame categories screen, holding loaded categories and frames, the
 * selected category, and loading and error status.
 */
package com.prinetro.frames.photo.features.frame.presentation.viewmodel

import com.prinetro.frames.photo.core.common.presentation.Event
import com.prinetro.frames.photo.core.domain.model.FrameCategoryDomainModel
import com.prinetro.frames.photo.core.domain.model.FrameDomainModel

/**
 * Defaults describe the state before anything loads: loading is true, lists are empty, nothing is
 * selected, and currentScreen is "home".
 */
data class CategoriesUiState(
    val categories: List<FrameCategoryDomainModel> = emptyList(),
    val failure: Event<Throwable>? = null,
    val loading: Boolean = true,
    val selectedCategory: FrameCategoryDomainModel? = null,
    val currentScreen: String = "home",
    val error: String? = null,
    val frames: List<FrameDomainModel> = emptyList(),
    val totalFrames: Int = 0
)
