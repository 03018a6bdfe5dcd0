/*
 * One sticker record; image can change, while id and VIP flag are fixed.
 */
package com.prinetro.frames.photo.core.domain.model

data class StickerDomainModel (
    val id: Int = 0,
    var image: String = "",
    val isVip: Boolean = false,
)
