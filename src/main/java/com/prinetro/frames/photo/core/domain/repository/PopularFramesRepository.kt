/*
 * Contract for fetching one page of popular frames, filtered by date and time strings.
 */
package com.prinetro.frames.photo.core.domain.repository

import com.prinetro.frames.photo.core.domain.model.FramesListDomainModel
import kotlinx.coroutines.flow.Flow

interface PopularFramesRepository {
    suspend fun getPopularFramesFromApi(page: Int, date: String, time: String): Flow<FramesListDomainModel>
}
