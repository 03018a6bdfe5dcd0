/*
 * Holds fixed base paths for remote storage, bundled assets and sticker images.
 */
package com.prinetro.frames.photo.core.common.utils

object StorageUtil {
    const val STORAGE_LINK = "https://static.imagehost.example/storage/"

    const val ASSET_PATH = "file:///android_asset/"

    const val STICKER_PACK_MAIN_IMAGE_PATH =
        "stickers/webp"
}
