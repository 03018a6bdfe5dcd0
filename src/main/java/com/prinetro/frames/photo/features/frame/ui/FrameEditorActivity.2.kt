package com.prinetro.frames.photo.features.frame.ui

import com.prinetro.frames.photo.core.domain.model.FrameSlotDomainModel
import com.prinetro.frames.photo.features.frame.presentation.states.FrameSlotUiState

/**
 * Maps a [FrameSlotDomainModel] to the [FrameSlotUiState] used by the presentation layer.
 *
 * @receiver The domain model of a frame slot.
 * @return The UI state representation of the frame slot.
 */
private fun FrameSlotDomainModel.toUiState(): FrameSlotUiState {
    // Each field is passed through unchanged, so a field added to the domain model must be added
    // here too.
    return FrameSlotUiState(
        x = this.x,
        y = this.y,
        width = this.width,
        height = this.height,
        spotImage = this.spotImage
    )
}
