/*
 * Retrofit service for frame catalogues: one call fetches the category menu, and the other pages
 * through the frames under a category's full slug.
 */
package com.prinetro.frames.photo.core.network.api.queries

import com.prinetro.frames.photo.core.network.api.model.frame.FramesCategoriesApiModel
import com.prinetro.frames.photo.core.network.api.model.frame.FramesListApiModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface FramesCategoriesApi {

    @GET("frames/menus/categories")
    suspend fun getFrameCategories() : Response<FramesCategoriesApiModel>

    /**
     * Leaving out limit requests 10 frames per page.
     */
    @GET("frames/get-by")
    suspend fun getFramesPerCategory(
        @Query("fullSlug") fullSlug: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int = 10,
    ) : Response<FramesListApiModel>

}
