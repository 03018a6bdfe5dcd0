/*
 * Contract for loading the slider images, returned as a Flow.
 */
package com.prinetro.frames.photo.core.domain.repository

import com.prinetro.frames.photo.core.domain.model.SliderImagesDomainModel
import kotlinx.coroutines.flow.Flow

interface SliderImagesRepository {
    suspend fun getImagesFromApi(): Flow<SliderImagesDomainModel>
}
