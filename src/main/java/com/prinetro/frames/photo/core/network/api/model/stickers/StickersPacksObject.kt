/*
 * Page of sticker packs; with no arguments it has no packs and zero total pages.
 */
package com.prinetro.frames.photo.core.network.api.model.stickers

data class StickersPacksObject(
    val stickerPacks: MutableList<StickersPackApiModel> = mutableListOf(),
    val totalPages: Int = 0
)
