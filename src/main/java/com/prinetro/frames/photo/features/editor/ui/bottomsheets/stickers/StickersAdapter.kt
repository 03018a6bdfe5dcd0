/*
 * Shows stickers from a fixed list of StickerUiState, loads each image through ImageLoaderService
 * and reports a tap to the optional callback. Binding and clicking both get the image location
 * from getImagePath, so the path the callback receives matches the one that was loaded.
 */
package com.prinetro.frames.photo.features.editor.ui.bottomsheets.stickers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.prinetro.frames.photo.core.network.api.ServerSettings
import com.prinetro.frames.photo.features.editor.R
import com.prinetro.frames.photo.features.editor.common.services.imageloader.ImageLoaderService
import com.prinetro.frames.photo.features.editor.presentation.states.StickerUiState

class StickersAdapter(
    private val list: List<StickerUiState>,
    context: Context,
    private var callback: OnStickerSelected?,
    private val imageLoader: ImageLoaderService,
) :
    RecyclerView.Adapter<StickersAdapter.StickerViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val view = layoutInflater.inflate(R.layout.item_sticker, parent, false)
        return StickerViewHolder(view)
    }

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        imageLoader.loadRoundImage(holder.ivSticker, getImagePath(position), 0)
        // The premium badge is hidden on every bind, so a recycled row never keeps it visible.
        holder.ivIconPremium.visibility = View.GONE
    }

    override fun getItemCount() = list.size

    /**
     * Inner so the click listener can reach getImagePath and selectSticker of the enclosing
     * adapter.
     */
    inner class StickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivSticker: ImageView = itemView.findViewById(R.id.sticker_image)
        var ivIconPremium: ImageView = itemView.findViewById(R.id.iv_premium_icon)

        init {
            itemView.setOnClickListener {
                val position = adapterPosition
                // adapterPosition is negative while the row has no current position, so a tap at
                // that moment is ignored instead of indexing the list.
                if (position >= 0) {
                    val imagePath: String = getImagePath(position)
                    selectSticker(imagePath)
                }
            }
        }
    }

    /**
     * Default stickers use imgPath unchanged; others have it appended to the result of
     * ServerSettings.url for the storage base.
     */
    private fun getImagePath(position: Int): String = if (list[position].isDefault){
        list[position].imgPath
    } else {
        ServerSettings.url("https://cdn.photo-app.example/storage/") + list[position].imgPath
    }


    private fun selectSticker(imagePath: String) {
        callback?.onStickerSelect(imagePath)
    }


}
