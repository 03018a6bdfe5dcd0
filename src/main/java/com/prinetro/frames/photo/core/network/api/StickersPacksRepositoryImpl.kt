/*
 * Fetches one page of sticker packs using the caller's page and limit, maps the body to a domain
 * model and emits exactly one value. A missing body emits an empty StickersPackListDomainModel
 * instead. Exceptions thrown by the call itself propagate to the collector.
 */
package com.prinetro.frames.photo.core.network.api

import com.prinetro.frames.photo.core.domain.model.StickersPackListDomainModel
import com.prinetro.frames.photo.core.domain.repository.StickersPacksRepository
import com.prinetro.frames.photo.core.network.api.model.mapper.ApiStickersPackMapper
import com.prinetro.frames.photo.core.network.api.queries.StickersPacksApi

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StickersPacksRepositoryImpl @Inject constructor(
    private val api: StickersPacksApi,
    private val apiStickersPackMapper: ApiStickersPackMapper,
) : StickersPacksRepository {

    override suspend fun getStickersPacksFromApi(
        page: Int,
        limit: Int
    ): Flow<StickersPackListDomainModel> =
        flow {
            // let returns Unit, which is non-null, so the elvis fallback runs only when body() is
            // null.
            api.getStickersPacks(page, limit).body()?.let {
                emit(apiStickersPackMapper.mapToDomain(it))
            }
            ?: emit(StickersPackListDomainModel())
        }
}
