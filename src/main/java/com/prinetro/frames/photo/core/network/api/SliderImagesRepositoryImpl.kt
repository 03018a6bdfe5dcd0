package com.prinetro.frames.photo.core.network.api

import android.content.Context

import com.prinetro.frames.photo.core.domain.model.SliderImagesDomainModel
import com.prinetro.frames.photo.core.domain.repository.SliderImagesRepository
import com.prinetro.frames.photo.core.network.api.queries.ImagesApi

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SliderImagesRepositoryImpl @Inject constructor(
    private val api: ImagesApi,
    @ApplicationContext val context: Context,
) : SliderImagesRepository {

    override suspend fun getImagesFromApi(
    ): Flow<SliderImagesDomainModel> =
        flow {
            // Emits exactly one value. body() is null for an unsuccessful HTTP status, so that
            // failure reaches collectors as an empty model (data null), not as an exception.
            emit(
                    api.getSliderImages().body() ?: SliderImagesDomainModel()
            )
        }
}
