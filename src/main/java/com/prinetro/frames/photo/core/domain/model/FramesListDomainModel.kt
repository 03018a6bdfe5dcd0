package com.prinetro.frames.photo.core.domain.model

/**
 * One page of frames with the totals the server reports; empty when built without arguments.
 */
data class FramesListDomainModel(
    var frames: MutableList<FrameDomainModel> = ArrayList(),
    var totalPages: Int = 0,
    var totalFrames: Int = 0
)
