/*
 * Holds the card list read from the "postcards" key; it may be absent.
 */
package com.prinetro.frames.photo.core.network.api.model

import com.squareup.moshi.Json

data class ApiCardList(
    @field:Json(name = "postcards")
    val postcards: List<CardApiModel>?
)
