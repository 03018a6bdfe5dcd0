/*
 * One page of frames plus total page and frame counts, both defaulting to zero.
 */
package com.prinetro.frames.photo.core.network.api.model.frame

import java.util.ArrayList

data class FramesListObject (
    var frames: List<FrameApiModel> = ArrayList(),
    var totalPages: Int = 0,
    var totalFrames: Int = 0,

)
