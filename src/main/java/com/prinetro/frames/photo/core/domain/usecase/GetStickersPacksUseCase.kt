/*
 * Loads one page of sticker packs from the repository on the injected IO dispatcher and replaces
 * an upstream failure with a default-built result, so collectors get a value instead of the
 * exception.
 */
package com.prinetro.frames.photo.core.domain.usecase

import com.prinetro.frames.photo.core.common.services.logging.Logger
import com.prinetro.frames.photo.core.common.services.logging.utils.LogType
import com.prinetro.frames.photo.core.domain.model.StickersPackListDomainModel
import com.prinetro.frames.photo.core.domain.repository.StickersPacksRepository
import com.prinetro.frames.photo.core.domain.utils.DispatchersProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class GetStickersPacksUseCase @Inject constructor(
    private val stickersPacksRepository: StickersPacksRepository,
    private val dispatchersProvider: DispatchersProvider,
) {
    suspend operator fun invoke(
        page: Int,
        limit: Int
    ): Flow<StickersPackListDomainModel> {
        return stickersPacksRepository.getStickersPacksFromApi(
            page = page,
            limit = limit
        ).flowOn(
            dispatchersProvider.io(),
        ).catch {
            // On failure, log and fall back to an empty packs list
            Logger.e(LogType.DevLogs, it)
            emit(StickersPackListDomainModel())
        }
    }

}
