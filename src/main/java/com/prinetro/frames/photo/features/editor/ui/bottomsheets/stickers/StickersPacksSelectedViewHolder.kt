/*
 * Holds the icon and selector views of a sticker-pack row and reports a tap on the row, with its
 * adapter position, to StickersPackSelection.
 */
package com.prinetro.frames.photo.features.editor.ui.bottomsheets.stickers

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.prinetro.frames.photo.features.editor.R

class StickersPacksSelectedViewHolder(
    itemView: View,
    private val stickersPackSelection: StickersPackSelection) :
    RecyclerView.ViewHolder(itemView) {

    var ivIcon: ImageView = itemView.findViewById(R.id.iv_sticker_pack_image)
    var viewSelector: View = itemView.findViewById(R.id.view_selector)

    init {
        itemView.setOnClickListener {
            this.stickersPackSelection.onStickersPackSelected(this.adapterPosition)
        }
    }

}
