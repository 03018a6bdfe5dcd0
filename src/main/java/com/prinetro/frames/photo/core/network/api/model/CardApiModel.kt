package com.prinetro.frames.photo.core.network.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Dữ liệu này sẽ được Moshi ánh xạ trực tiếp từ JSON do backend trả về.
@JsonClass(generateAdapter = true)
data class CardApiModel(
    @field:Json(name = "id")
    val id: Int?,
    @field:Json(name = "categoryId")
    val categoryId: Int?,
    @field:Json(name = "categoryFullSlug")
    val categoryFullSlug: String?,
    @field:Json(name = "fullSlug")
    val fullSlug: String?,
    @field:Json(name = "title")
    val title: String?,
    @field:Json(name = "image")
    val image: String?
)
