/*
 * Converts a frames-categories API response into the domain category list, building one
 * FrameCategoryDomainModel from each entry's link and title.
 */
package com.prinetro.frames.photo.core.network.api.model.mapper

import com.prinetro.frames.photo.core.domain.model.FrameCategoryDomainModel
import com.prinetro.frames.photo.core.domain.model.FramesCategoriesListDomainModel
import com.prinetro.frames.photo.core.network.api.model.frame.FramesCategoriesApiModel
import javax.inject.Inject

class ApiFramesCategoriesMapper @Inject constructor() :
    ApiMapper<FramesCategoriesApiModel, FramesCategoriesListDomainModel> {
    /**
     * Order is kept, and empty data gives an empty list.
     */
    override fun mapToDomain(apiEntity: FramesCategoriesApiModel): FramesCategoriesListDomainModel {
        // The category list is copied into a new mutable list, so callers can add or remove
        // categories after mapping without touching the API model.
        return FramesCategoriesListDomainModel(
            apiEntity.data.map { category ->
                FrameCategoryDomainModel(category.link, category.title)
            }.toMutableList()
        )
    }
}
