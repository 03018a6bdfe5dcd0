package com.prinetro.frames.photo.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A photo slot of a frame: its position, size and the image drawn over it.
 */
@Parcelize
data class FrameSlotDomainModel(
    val x: Float,
    val y: Float,
    val width: Int,
    val height: Int,
    val spotImage: String
) : Parcelable
