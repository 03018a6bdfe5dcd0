/*
 * Contract for loading all frame categories, and one page of frames within a named category, each
 * returned as a Flow.
 */
package com.prinetro.frames.photo.core.domain.repository

import com.prinetro.frames.photo.core.domain.model.FramesCategoriesListDomainModel
import com.prinetro.frames.photo.core.domain.model.FramesListDomainModel
import kotlinx.coroutines.flow.Flow

interface FramesCategoriesRepository {
    suspend fun getFramesCategoriesFromApi(): Flow<FramesCategoriesListDomainModel>
    suspend fun getFramesPerCategoriesFromApi(
        categoryName: String,
        page: Int,
    ): Flow<FramesListDomainModel>
}
