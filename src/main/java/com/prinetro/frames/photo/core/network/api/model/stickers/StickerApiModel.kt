/*
 * Sticker as received; with no arguments it has id 0, an empty image and no VIP flag.
 */
package com.prinetro.frames.photo.core.network.api.model.stickers

data class StickerApiModel(
    val id: Int = 0,
    var image: String = "",
    val isVip: Boolean = false
)
