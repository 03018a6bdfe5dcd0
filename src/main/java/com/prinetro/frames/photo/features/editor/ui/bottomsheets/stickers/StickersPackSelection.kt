/*
 * Lets pack rows report taps and loading rows request packs.
 */
package com.prinetro.frames.photo.features.editor.ui.bottomsheets.stickers

interface StickersPackSelection {
    fun onStickersPackSelected(adapterPosition: Int)
    fun getStickersPacks()
}
