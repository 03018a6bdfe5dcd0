/*
 * Keys for NetworkReceiverService, each holding at most one registered receiver.
 */
package com.prinetro.frames.photo.features.editor.common.services.network.utils

enum class NetworkReceiverType {
    EDITOR_STICKER_BOTTOM_SHEET,
    EDITOR_FRAME
}
