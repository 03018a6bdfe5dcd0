/*
 * Converts a sticker-packs API response into the domain pack list. It copies each pack's id,
 * identifier and tray image file, each sticker's id, image and VIP flag, and totalPages unchanged.
 */
package com.prinetro.frames.photo.core.network.api.model.mapper

import com.prinetro.frames.photo.core.domain.model.StickerDomainModel
import com.prinetro.frames.photo.core.domain.model.StickersPackDomainModel
import com.prinetro.frames.photo.core.domain.model.StickersPackListDomainModel
import com.prinetro.frames.photo.core.network.api.model.stickers.StickersPacksListApiModel
import javax.inject.Inject

class ApiStickersPackMapper @Inject constructor() :
    ApiMapper<StickersPacksListApiModel, StickersPackListDomainModel> {
    override fun mapToDomain(apiEntity: StickersPacksListApiModel): StickersPackListDomainModel {

        // Packs and stickers keep server order and are collected into new mutable lists.
        return StickersPackListDomainModel(
            apiEntity.data.stickerPacks.map {
                // Unlike frame images, the sticker image and tray file strings are copied without
                // a prefix or decoding step.
                StickersPackDomainModel(
                    it.id,
                    it.identifier,
                    it.stickers.map { sticker ->
                        StickerDomainModel(
                            sticker.id,
                            sticker.image,
                            sticker.isVip
                        )
                    }.toMutableList(),
                    it.trayImageFile
                )
            }.toMutableList(),
            apiEntity.data.totalPages
        )
    }
}
