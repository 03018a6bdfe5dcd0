/*
 * Retrofit call for the home slider images, with the body decoded straight into a domain model.
 */
package com.prinetro.frames.photo.core.network.api.queries

import com.prinetro.frames.photo.core.domain.model.SliderImagesDomainModel
import retrofit2.Response
import retrofit2.http.GET

interface ImagesApi {
    @GET("frames/slider/home")
    suspend fun getSliderImages(): Response<SliderImagesDomainModel>
}
