/*
 * Shows one row per album with its name, its image count and a thumbnail, and reports taps by
 * adapter position. Rows are inflated from item_album. Each bind loads the thumbnail synchronously
 * through GalleryUtility, using the album's first orientation entry.
 */
package com.prinetro.frames.photo.features.collage.ui.topsheet.gallery

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinetro.frames.photo.features.collage.ui.gallery.Album
import com.prinetro.frames.photo.features.collage.ui.gallery.GalleryUtility
import com.prinetro.frames.photo.features.editor.R

class GalleryAlbumsAdapter(
    private val context: Context,
    private val albums: List<Album>,
    private val onAlbumSelected: (Int) -> Unit,
) :
    RecyclerView.Adapter<GalleryAlbumsAdapter.AlbumViewHolder>() {
    /**
     * The click listener is attached once per holder and reads bindingAdapterPosition at tap time,
     * so a recycled holder reports the row it shows at that moment.
     */
    class AlbumViewHolder(itemView: View, onAlbumSelected: (Int) -> Unit) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Both views are nullable, and binding skips either one the layout lacks.
         */
        val image: ImageView? = itemView.findViewById(R.id.album_image)
        val text: TextView? = itemView.findViewById(R.id.album_name)

        init {
            itemView.setOnClickListener { onAlbumSelected(bindingAdapterPosition) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_album, parent, false)
        return AlbumViewHolder(view, onAlbumSelected)
    }

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        val album = albums[position]
        // The thumbnail is the album's first image, so its orientation is the first entry (0 if none).
        val orientation = if (album.orientationList.isNotEmpty()) album.orientationList[0] else 0
        // E.g. an album named Camera with 12 image ids shows "Camera (12)".
        holder.text?.text = album.name + String.format(" (%s)", album.imageIdList.size)
        val bitmap = getImage(album.imageIdForThumb, orientation)
        // When no thumbnail is returned, the ImageView is cleared.
        holder.image?.setImageBitmap(bitmap)
    }

    override fun getItemCount(): Int {
        return albums.size - 1
    }

    /**
     * Returns GalleryUtility's result unchanged, which may be null.
     */
    private fun getImage(imageId: Int, orientation: Int): Bitmap? {
        return GalleryUtility.getThumbnailBitmap(context, imageId, orientation)
    }
}
