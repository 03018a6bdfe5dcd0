/*
 * Converts the domain list of frames into UI state objects, one FrameUiState per frame. It copies
 * each frame's slots into FrameSlotUiState entries field by field.
 */
package com.prinetro.frames.photo.features.frame.presentation.mappers

import com.prinetro.frames.photo.core.domain.model.FramesListDomainModel
import com.prinetro.frames.photo.features.frame.presentation.states.FrameSlotUiState
import com.prinetro.frames.photo.features.frame.presentation.states.FrameUiState
import javax.inject.Inject

class FrameUiMapper @Inject constructor() {


    fun mapToUiState(domainEntity: FramesListDomainModel): List<FrameUiState> {

        val list = domainEntity.frames.map { frame ->
            FrameUiState(
                width = frame.width,
                height = frame.height,
                backgroundPath = frame.backgroundPath,
                thumbnail = frame.thumbnail,
                frameSlots = frame.frameSlots.map { spot ->
                    FrameSlotUiState(
                        spot.x,
                        spot.y,
                        spot.width,
                        spot.height,
                        spot.spotImage
                    )
                },
                id = frame.id,
                fullSlug = frame.fullSlug
            )
        }
        // toMutableList returns a new list copy, but callers only see it typed as List.
        return list.toMutableList()

    }


}
