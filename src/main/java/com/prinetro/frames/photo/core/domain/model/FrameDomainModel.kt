package com.prinetro.frames.photo.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One frame as the app uses it; sent to the editor as the "frameModel" extra. Every field has a
 * default, so FrameDomainModel() is an empty 1024 by 1024 frame.
 */
@Parcelize
data class FrameDomainModel(
    val id: Int? = null,
    val width: Int = 1024,
    val height: Int = 1024,
    val backgroundPath: String = "",
    val thumbnail: String = "",
    val frameSlots: List<FrameSlotDomainModel> = emptyList(),
    val category: String? = null,
    val fullSlug: String? = null
) : Parcelable
