/*
 * Converts the domain list of sticker packs into UI state, one StickersPackUiState per pack in the
 * same order. Each pack's stickers are copied field by field into StickerUiState objects.
 */
package com.prinetro.frames.photo.features.editor.presentation.mappers

import com.prinetro.frames.photo.core.domain.model.StickersPackListDomainModel
import com.prinetro.frames.photo.features.editor.presentation.states.StickerUiState
import com.prinetro.frames.photo.features.editor.presentation.states.StickersPackUiState

import javax.inject.Inject

class StickersPackUiMapper @Inject constructor() {

    fun mapToUiState(domainEntity: StickersPackListDomainModel): List<StickersPackUiState> {
        // Both the outer and inner results are MutableList so UI code can add or remove entries
        // later; an empty stickersPacks gives an empty list.
        return domainEntity.stickersPacks.map { stickersPack ->
            val stickers = stickersPack.stickers.map { sticker ->
                StickerUiState(
                    id = sticker.id,
                    image = sticker.image,
                    isVip = sticker.isVip
                )
            }.toMutableList()

            // isLoader is set to false for every pack built here.
            StickersPackUiState(
                id = stickersPack.id,
                identifier = stickersPack.identifier,
                stickers = stickers,
                trayImageFile = stickersPack.trayImageFile,
                isLoader = false
            )
        }.toMutableList()
    }
}
