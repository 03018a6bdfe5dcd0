/*
 * Fetches one page of popular frames from the repository, passing page, date and time through
 * unchanged, and moves the upstream work onto the injected IO dispatcher.
 */
package com.prinetro.frames.photo.core.domain.usecase

import com.prinetro.frames.photo.core.domain.model.FramesListDomainModel
import com.prinetro.frames.photo.core.domain.repository.PopularFramesRepository
import com.prinetro.frames.photo.core.domain.utils.DispatchersProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetPopularFramesUseCase @Inject constructor(
    private val popularFramesRepository: PopularFramesRepository,
    private val dispatchersProvider: DispatchersProvider,
) {
    /**
     * Not marked operator, so callers must call invoke by name rather than with call syntax.
     */
    suspend fun invoke(page: Int, date: String, time: String): Flow<FramesListDomainModel> {
        return popularFramesRepository.getPopularFramesFromApi(page, date, time).flowOn(
            dispatchersProvider.io(),
        )
    }
}
