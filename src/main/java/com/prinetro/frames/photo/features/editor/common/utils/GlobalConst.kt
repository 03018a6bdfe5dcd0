/*
 * Holds string constants used across the editor: field keys, popup and share tags, file extensions
 * and a provider suffix.
 */
package com.prinetro.frames.photo.features.editor.common.utils

object GlobalConst {
    const val IMAGE_FIELD = "image"
    const val STICKERS_FIELD = "stickers"
    const val NOTIFICATIONS_POPUP = "NotificationsPopUp"
    const val EDITOR_SHARE_POSTCARD = "sharePostcardToFriendsFromEditor"
    const val JPG_EXT = ".jpg"
    const val PNG_EXT = ".png"
    const val FILE_PROVIDER = ".fileprovider"
}
