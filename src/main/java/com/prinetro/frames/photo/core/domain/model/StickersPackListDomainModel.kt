/*
 * One page of sticker packs plus the total page count.
 */
package com.prinetro.frames.photo.core.domain.model

data class StickersPackListDomainModel (

    var stickersPacks: MutableList<StickersPackDomainModel> = ArrayList(),
    var totalPages: Int = 0

)
