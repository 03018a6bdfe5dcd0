/*
 * A sticker pack with a mutable identifier, sticker list and tray image file.
 */
package com.prinetro.frames.photo.core.domain.model

data class StickersPackDomainModel (
    val id: Int = 0,
    var identifier: String = "",
    var stickers: MutableList<StickerDomainModel> = ArrayList(),
    var trayImageFile: String = ""
)
