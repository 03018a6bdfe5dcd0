package com.prinetro.frames.photo.core.domain.model

/**
 * Built with no arguments, this holds no categories.
 */
data class FramesCategoriesListDomainModel(
    var framesCategories: MutableList<FrameCategoryDomainModel> = ArrayList()
)
