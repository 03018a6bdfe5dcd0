/*
 * Response envelope whose data holds a page of frames; errors is a nullable string list.
 */
package com.prinetro.frames.photo.core.network.api.model.frame

import java.util.ArrayList

data class FramesListApiModel (
    var status: String? = null,
    var data: FramesListObject = FramesListObject(),
    var message: String? = null,
    var errors: List<String>? = ArrayList()
)
