package com.prinetro.frames.photo.features.editor.presentation.states

data class StickersPackUiState (
    val id: Int = 0,
    var identifier: String = "default_stickers",
    var stickers: MutableList<StickerUiState> = mutableListOf(),
    var trayImageFile: String = "",
    var isLoader: Boolean = false,
) {
    // The default pack's tray image is bundled in the app assets
    val imgPath get() = if(isDefault) "file:///android_asset/default_stickers/$trayImageFile" else trayImageFile
    /**
     * Default is decided by identifier alone, and the constructor default makes a bare instance
     * count as default.
     */
    val isDefault get() = identifier == "default_stickers"
}
