/*
 * Declares the hooks for in-app message display and dismissal, and for fetching and optionally
 * copying the messaging token.
 */
package com.prinetro.frames.photo.core.common.services.notification

import android.content.Context

interface NotificationService {
    fun listenFirebaseInAppMessaging(
        onOpen: () -> Unit,
        onClose: () -> Unit,
    )
    fun subscribeOnFirebaseMessagingToken(mContext: Context, isEnabledTokenCopy: Boolean, isEnabledABTokenCopy: Boolean)
}
