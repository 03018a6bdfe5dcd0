/*
 * Converts a paged frames API response into the domain frames list. Each frame keeps its id, size
 * and slugs, and slot coordinates and sizes pass through unchanged. The frame's background,
 * thumbnail and per-slot image fields are each turned into a full address: the field goes through
 * DecryptionUtils.decryptAES and is appended to a base taken from ServerSettings.
 */
package com.prinetro.frames.photo.core.network.api.model.mapper

import com.prinetro.frames.photo.core.common.utils.DecryptionUtils
import com.prinetro.frames.photo.core.domain.model.FrameDomainModel
import com.prinetro.frames.photo.core.domain.model.FrameSlotDomainModel
import com.prinetro.frames.photo.core.domain.model.FramesListDomainModel
import com.prinetro.frames.photo.core.network.api.ServerSettings
import com.prinetro.frames.photo.core.network.api.model.frame.FrameApiModel
import com.prinetro.frames.photo.core.network.api.model.frame.FrameSlotApiModel
import com.prinetro.frames.photo.core.network.api.model.frame.FramesListApiModel
import javax.inject.Inject

class ApiFramesMapper @Inject constructor() :
    ApiMapper<FramesListApiModel, FramesListDomainModel> {
    /**
     * Slots keep server order. totalPages and totalFrames are copied unchanged.
     */
    override fun mapToDomain(apiEntity: FramesListApiModel): FramesListDomainModel {
        return FramesListDomainModel(
            apiEntity.data.frames.map { frame ->
                FrameDomainModel(
                    frame.id,
                    frame.width,
                    frame.height,
                    getBackgroundPath(frame),
                    getThumbnailPath(frame.thumbImage),
                    frame.frameSlots.map { slot ->
                        FrameSlotDomainModel(
                            slot.x,
                            slot.y,
                            slot.width,
                            slot.height,
                            getFrameSlotPath(slot)
                        )
                    },
                    frame.categoryFullSlug,
                    frame.fullSlug
                )
            }.toMutableList(),
            apiEntity.data.totalPages,
            apiEntity.data.totalFrames
        )
    }

    /**
     * The thumbnail field can be null here; it is passed to decryptAES as it is, and the result is
     * appended to the base.
     */
    private fun getThumbnailPath(thumbImage: String?) =
        THUMBNAIL_PATH + DecryptionUtils.decryptAES(thumbImage)

    private fun getBackgroundPath(frame: FrameApiModel) =
        BACKGROUND_PATH + DecryptionUtils.decryptAES(frame.bigImage)

    /**
     * Each slot gets its own image address from its own bigImage, separate from the frame's
     * background image.
     */
    private fun getFrameSlotPath(slot: FrameSlotApiModel) =
        FRAME_SLOT_PATH + DecryptionUtils.decryptAES(slot.bigImage)

    /**
     * Each base is a getter, so ServerSettings.url is called again on every access instead of once
     * when the class loads.
     */
    companion object {
        private val THUMBNAIL_PATH get() = ServerSettings.url("https://cdn.app-host.example/storage/")
        private val BACKGROUND_PATH get() = ServerSettings.url("https://cdn.app-host.example/storage/")
        private val FRAME_SLOT_PATH get() = ServerSettings.url("https://cdn.app-host.example/storage/")
    }
}
