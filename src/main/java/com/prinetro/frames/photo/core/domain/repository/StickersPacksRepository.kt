/*
 * Contract for fetching sticker packs page by page, with the page size set by limit.
 */
package com.prinetro.frames.photo.core.domain.repository

import com.prinetro.frames.photo.core.domain.model.StickersPackListDomainModel
import kotlinx.coroutines.flow.Flow

interface StickersPacksRepository {
    suspend fun getStickersPacksFromApi(
        page: Int,
        limit: Int,
    ): Flow<StickersPackListDomainModel>
}
