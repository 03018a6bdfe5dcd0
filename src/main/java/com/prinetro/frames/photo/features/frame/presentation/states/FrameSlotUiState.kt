/*
 * Slot position, size and image path for a frame, made Parcelable by hand. writeToParcel and
 * CREATOR must read and write the fields in the same order: two floats, two ints, then the string.
 */
package com.prinetro.frames.photo.features.frame.presentation.states

import android.os.Parcel
import android.os.Parcelable

data class FrameSlotUiState(

    val x: Float,
    val y: Float,
    val width: Int,
    val height: Int,
    val spotImage: String


) : Parcelable {
    override fun describeContents(): Int = 0



    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(x)
        dest.writeFloat(y)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeString(spotImage)
    }

    companion object CREATOR : Parcelable.Creator<FrameSlotUiState> {
        /**
         * Reads back in write order; the non-null assertion throws if the parcel holds a null
         * string for spotImage.
         */
        override fun createFromParcel(parcel: Parcel) = FrameSlotUiState(
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<FrameSlotUiState?> = arrayOfNulls(size)
    }


}
