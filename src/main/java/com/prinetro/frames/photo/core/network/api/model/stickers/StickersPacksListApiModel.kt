/*
 * Sticker-packs response envelope; data defaults to an empty object, and status and message
 * default to null.
 */
package com.prinetro.frames.photo.core.network.api.model.stickers

data class StickersPacksListApiModel(
    var status: String? = null,
    var data: StickersPacksObject = StickersPacksObject(),
    var message: String? = null,
    var errors: MutableList<String> = mutableListOf()
)
