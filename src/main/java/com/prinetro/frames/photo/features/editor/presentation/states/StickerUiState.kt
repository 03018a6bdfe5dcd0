package com.prinetro.frames.photo.features.editor.presentation.states

data class StickerUiState (
    val id: Int? = 0,
    var image: String = "",
    val isVip: Boolean = false,
) {
    // Stickers with id 0 are bundled in the app assets
    val imgPath get() =
        if (id == null || id != 0) {
            // A null id also counts as not bundled, so image is used as given.
            image
        } else {
            "file:///android_asset/default_stickers/$image"
        }

    val isDefault get() = id != null && id == 0
}
