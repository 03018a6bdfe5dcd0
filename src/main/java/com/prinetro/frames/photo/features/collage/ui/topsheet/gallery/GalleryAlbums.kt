/*
 * Binds the album list to the activity's gallery RecyclerView as a vertical list and passes the
 * position of each tapped row to onAlbumSelected. The adapter is kept only in this object.
 */
package com.prinetro.frames.photo.features.collage.ui.topsheet.gallery

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinetro.frames.photo.features.collage.ui.gallery.Album
import com.prinetro.frames.photo.features.editor.R

class GalleryAlbums(
    albums: List<Album>,
    activity: Activity,
    onAlbumSelected: (Int) -> Unit,
) {
    private val adapter: GalleryAlbumsAdapter

    init {
        adapter = GalleryAlbumsAdapter(activity, albums, onAlbumSelected)
        val view = activity.findViewById<RecyclerView>(R.id.gallery_recycler_view)
        view.setHasFixedSize(true)
        view.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        view.adapter = adapter
    }
}
