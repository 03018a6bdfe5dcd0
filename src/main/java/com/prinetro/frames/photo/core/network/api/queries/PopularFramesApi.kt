/*
 * Retrofit service paging through home-screen frames; with no arguments it asks for page 1 with 10
 * items.
 */
package com.prinetro.frames.photo.core.network.api.queries

import com.prinetro.frames.photo.core.network.api.model.frame.FramesListApiModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PopularFramesApi {

    @GET("frames/home")
    suspend fun getPopularFrames(
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10,
    ) : Response<FramesListApiModel>
}
