/*
 * Holds one frame's editable state and flattens it into an Android Parcel field by field. The
 * companion CREATOR reads the same fields back in the same order. Slots are written as a count
 * followed by each slot's own parcel form, and the nullable id as a presence flag plus value, so
 * the writer and reader must change together.
 */
package com.prinetro.frames.photo.features.frame.presentation.states

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class FrameUiState(
    var isLoader: Boolean = false,
    var addedSlots: Int = 0,
    val width: Int = 1024,
    val height: Int = 1024,
    var backgroundPath: String = "",
    var thumbnail: String = "",
    val frameSlots: List<FrameSlotUiState> = emptyList(),
    var category: String? = null,
    val id: Int? = null,
    val fullSlug: String? = null,
) : Parcelable {
    fun hasFrameEditorCompletedAddingSlots(): Boolean {
        // True once the added slots reach the slot count, so a frame with no slots counts as
        // complete at once (0 >= 0).
        return addedSlots >= frameSlots.size
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The boolean goes out as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt((if (this.isLoader) 1 else 0))
        dest.writeInt(this.addedSlots)
        dest.writeInt(this.width)
        dest.writeInt(this.height)
        dest.writeString(this.backgroundPath)
        dest.writeString(this.thumbnail)
        // The count comes first so the reader knows how many slot records follow.
        dest.writeInt(this.frameSlots.size)
        for (frameSlot in frameSlots) {
            frameSlot.writeToParcel(dest, flags)
        }
        dest.writeString(this.category)
        // Flag 0 means no id, and flag 1 is followed by the id itself, so the reader reads a
        // second int only after a nonzero flag.
        if (this.id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.id)
        }
        dest.writeString(this.fullSlug)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<FrameUiState> = object : Creator<FrameUiState> {
            override fun createFromParcel(parcel: Parcel): FrameUiState {
                val isLoader = parcel.readInt() != 0
                val addedSlots = parcel.readInt()
                val width = parcel.readInt()
                val height = parcel.readInt()
                // The assertion holds for parcels from writeToParcel, which always writes these
                // two strings as non-null.
                val backgroundPath = parcel.readString()!!
                val thumbnail = parcel.readString()!!
                val frameSlotsSize = parcel.readInt()
                val frameSlots = ArrayList<FrameSlotUiState>(frameSlotsSize)
                repeat(frameSlotsSize) { frameSlots.add(FrameSlotUiState.CREATOR.createFromParcel(parcel)) }
                val category = parcel.readString()
                val id = if (parcel.readInt() == 0) null else parcel.readInt()
                val fullSlug = parcel.readString()

                return FrameUiState(
                    isLoader = isLoader,
                    addedSlots = addedSlots,
                    width = width,
                    height = height,
                    backgroundPath = backgroundPath,
                    thumbnail = thumbnail,
                    frameSlots = frameSlots,
                    category = category,
                    id = id,
                    fullSlug = fullSlug,
                )
            }

            override fun newArray(size: Int): Array<FrameUiState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
