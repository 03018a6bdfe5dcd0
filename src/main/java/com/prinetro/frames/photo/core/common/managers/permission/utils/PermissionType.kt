/*
 * Maps each permission this code asks for to its Android manifest permission string, read through
 * key.
 */
package com.prinetro.frames.photo.core.common.managers.permission.utils

import android.Manifest

enum class PermissionType(val key: String) {
    POST_NOTIFICATION(Manifest.permission.POST_NOTIFICATIONS),
    READ_MEDIA_IMAGES(Manifest.permission.READ_MEDIA_IMAGES),
    READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE)
}
