/*
 * Pairs a status string with an optional ApiCardList read from the "data" key.
 */
package com.prinetro.frames.photo.core.network.api.model

import com.squareup.moshi.Json

data class ApiResponse(
    @field:Json(name = "status")
    val status: String?,
    @field:Json(name = "data")
    val data: ApiCardList?
)
