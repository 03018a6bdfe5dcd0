/*
 * Wraps the frame categories repository so that each of its flows runs upstream on the IO
 * dispatcher from the injected provider. Callers still collect on their own context; only the
 * repository's emissions are shifted.
 */
package com.prinetro.frames.photo.core.domain.usecase

import com.prinetro.frames.photo.core.domain.model.FramesCategoriesListDomainModel
import com.prinetro.frames.photo.core.domain.model.FramesListDomainModel
import com.prinetro.frames.photo.core.domain.repository.FramesCategoriesRepository
import com.prinetro.frames.photo.core.domain.utils.DispatchersProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetFramesCategoriesUseCase @Inject constructor(
    private val repository: FramesCategoriesRepository,
    private val dispatchersProvider: DispatchersProvider
) {

    suspend operator fun invoke(): Flow<FramesCategoriesListDomainModel> {

        // The suspend call that builds the flow runs on the caller's context; only collection of
        // the upstream moves to IO.
        return repository.getFramesCategoriesFromApi().flowOn(dispatchersProvider.io())
    }


    /**
     * Uses the same dispatcher rule as invoke, for a single page of frames in one category.
     */
    suspend fun getFramesPerCategory(
        categoryName: String,
        page: Int
    ): Flow<FramesListDomainModel> {

        return repository.getFramesPerCategoriesFromApi(categoryName, page).flowOn(dispatchersProvider.io())
    }
}
