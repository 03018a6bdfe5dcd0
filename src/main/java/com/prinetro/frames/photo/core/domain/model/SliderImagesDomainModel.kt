package com.prinetro.frames.photo.core.domain.model

/**
 * The home slider response, read by Moshi; data is null when the reply carries none.
 */
data class SliderImagesDomainModel(
    var status: String? = null,
    var data: List<Data>? = null,
    var message: String? = null
)
