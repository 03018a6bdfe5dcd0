package com.prinetro.frames.photo.core.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts this text on the system clipboard as plain text.
 */
fun String.copyTextToClipboard(context: Context) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("text", this))
}
