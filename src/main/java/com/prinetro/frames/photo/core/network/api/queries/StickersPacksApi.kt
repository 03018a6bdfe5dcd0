/*
 * Retrofit service paging through sticker packs; without arguments it requests page 1 with 10
 * packs and returns the raw Response.
 */
package com.prinetro.frames.photo.core.network.api.queries

import com.prinetro.frames.photo.core.network.api.model.stickers.StickersPacksListApiModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface StickersPacksApi {

    @GET("frames/get-stickers")
    suspend fun getStickersPacks(
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10,
    ) : Response<StickersPacksListApiModel>
}
