/*
 * Fetches slider images on the IO dispatcher and turns any upstream failure into one default
 * model, so collectors get an empty result instead of an error.
 */
package com.prinetro.frames.photo.core.domain.usecase

import com.prinetro.frames.photo.core.domain.model.SliderImagesDomainModel
import com.prinetro.frames.photo.core.domain.repository.SliderImagesRepository
import com.prinetro.frames.photo.core.domain.utils.DispatchersProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class GetImagesForSliderUseCase @Inject constructor(
    private val sliderImagesRepository: SliderImagesRepository,
    private val dispatchersProvider: DispatchersProvider
) {

    suspend operator fun invoke(): Flow<SliderImagesDomainModel> {

        return sliderImagesRepository.getImagesFromApi()
            .flowOn(dispatchersProvider.io())
            .catch {
                emit(SliderImagesDomainModel())
            }
    }
}
