/*
 * Sticker pack as received; with no arguments it has id 0, empty strings and no stickers.
 */
package com.prinetro.frames.photo.core.network.api.model.stickers

data class StickersPackApiModel(
    val id: Int = 0,
    var identifier: String = "",
    var stickers: MutableList<StickerApiModel> = mutableListOf(),
    var trayImageFile: String = ""
)
