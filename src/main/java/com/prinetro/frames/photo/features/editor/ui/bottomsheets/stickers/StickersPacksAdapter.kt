/*
 * Shows a row of sticker-pack icons with one selected item, and a loading row for each null entry
 * in the list. getItemViewType sorts each position, onCreateViewHolder inflates a loading or pack
 * layout from that type, and onBindViewHolder either starts the animation and asks
 * StickersPackSelection for packs or draws the icon and selector through setView.
 * selectedItemPosition is the state shared by view typing, binding and setSelectedItemPosition.
 */
package com.prinetro.frames.photo.features.editor.ui.bottomsheets.stickers

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.prinetro.frames.photo.core.network.api.ServerSettings
import com.prinetro.frames.photo.features.editor.R
import com.prinetro.frames.photo.features.editor.presentation.states.StickersPackUiState

class StickersPacksAdapter(
    private val activity: Activity,
    private val stickersPackSelection: StickersPackSelection,
    private var stickersPacks: List<StickersPackUiState?>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemNotSelected: Int = 0

    /**
     * Starts at 0, so the first pack shows as selected until setSelectedItemPosition is called.
     */
    private var selectedItemPosition: Int = 0

    private val itemSelected: Int = 1

    private val itemLoading: Int = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == itemLoading) {
            val itemLoadingStickersLayout = LayoutInflater.from(activity)
                .inflate(R.layout.recommended_packs_loading, parent, false)
            LoadingViewHolder(itemLoadingStickersLayout)
        } else {
            val itemStickersLayout = LayoutInflater.from(activity)
                .inflate(R.layout.recommended_packs_menu_selected, parent, false)
            // Selected and unselected types both use this layout; they differ only in whether
            // setView shows the selector.
            StickersPacksSelectedViewHolder(itemStickersLayout, stickersPackSelection)
        }
    }

    override fun getItemCount(): Int {
        return stickersPacks.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == itemLoading) {
            val loadingViewHolder: LoadingViewHolder = holder as LoadingViewHolder
            loadingViewHolder.lottieAnimationView.playAnimation()
            // Every bind of a loading row asks the host for packs, so the request runs whenever a
            // null entry is bound, for example when it scrolls into view.
            stickersPackSelection.getStickersPacks()
        } else {
            val stickersPacksSelectedViewHolder: StickersPacksSelectedViewHolder =
                holder as StickersPacksSelectedViewHolder
            setView(
                stickersPacksSelectedViewHolder.ivIcon,
                stickersPacksSelectedViewHolder.viewSelector,
                position
            )
        }
    }

    private fun setView(ivIcon: ImageView, viewSelector: View, position: Int) {
        // Only non-null entries reach here from onBindViewHolder, since null entries are typed as
        // loading rows.
        val stickersPack: StickersPackUiState? = stickersPacks[position]
        val iconUrl = if (stickersPack != null) {
            if (stickersPack.isDefault) {
                // A default pack uses its first sticker's imgPath as the icon, so it needs at
                // least one sticker.
                stickersPack.stickers[0].imgPath
            } else {
                ServerSettings.url("https://cdn.photo-app.example/storage/stickers/webp") + stickersPack.imgPath
            }
        } else {
            ""
        }
        ivIcon.let {
            Glide.with(it.context).load(iconUrl).placeholder(R.drawable.placeholder_circle_grey)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(it)
        }
        // Set on every bind so a recycled view never keeps the selector state of its previous
        // position.
        if (position != selectedItemPosition) {
            viewSelector.visibility = View.GONE
        } else {
            viewSelector.visibility = View.VISIBLE
        }
    }


    override fun getItemViewType(position: Int): Int {
        return when (stickersPacks[position]) {
            null -> itemLoading
            else -> if (position == selectedItemPosition) itemSelected else itemNotSelected
        }
    }

    fun setSelectedItemPosition(selectedItemPosition: Int) {
        val previousSelectedItem: Int = this.selectedItemPosition
        this.selectedItemPosition = selectedItemPosition
        // Rebinding both positions moves the mark: moving from 0 to 3 rebinds row 0 with the
        // selector hidden and row 3 with it shown.
        this.notifyItemChanged(previousSelectedItem)
        this.notifyItemChanged(selectedItemPosition)
    }

    fun setList(listStickersPacks: List<StickersPackUiState?>?) {
        // A null argument leaves the current list in place.
        if (listStickersPacks != null) {
            this.stickersPacks = listStickersPacks
        }
    }

}
