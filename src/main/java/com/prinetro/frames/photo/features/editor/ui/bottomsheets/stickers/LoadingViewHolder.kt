/*
 * Holds the Lottie animation view of a loading row, which StickersPacksAdapter binds by playing it
 * and requesting sticker packs.
 */
package com.prinetro.frames.photo.features.editor.ui.bottomsheets.stickers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.prinetro.frames.photo.features.editor.R

class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var lottieAnimationView: LottieAnimationView

    init {
        lottieAnimationView = itemView.findViewById(R.id.lottie_loading)
    }
}
