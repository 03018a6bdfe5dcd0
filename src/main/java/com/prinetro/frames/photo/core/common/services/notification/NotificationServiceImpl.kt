/*
 * Connects the app to Firebase In-App Messaging and Firebase Cloud Messaging. Listener
 * registration maps impression and dismiss events to the caller's open and close callbacks. Token
 * subscription requests the registration token asynchronously. On failure it logs and stops; on
 * success it may copy the token to the clipboard, then logs it.
 */
package com.prinetro.frames.photo.core.common.services.notification

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.prinetro.frames.photo.core.common.services.logging.Logger
import com.prinetro.frames.photo.core.common.services.logging.utils.LogType
import com.prinetro.frames.photo.core.common.utils.copyTextToClipboard
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationServiceImpl @Inject internal constructor() : NotificationService {
    override fun listenFirebaseInAppMessaging(
        onOpen: () -> Unit,
        onClose: () -> Unit
    ) {
        val inAppMessaging = FirebaseInAppMessaging.getInstance()
        // Clearing first means a repeat call replaces the earlier callbacks instead of firing both
        // the old and new ones.
        inAppMessaging.removeAllListeners()
        inAppMessaging.addImpressionListener { onOpen.invoke() }
        inAppMessaging.addDismissListener { onClose.invoke() }
    }
    override fun subscribeOnFirebaseMessagingToken(mContext: Context, isEnabledTokenCopy: Boolean, isEnabledABTokenCopy: Boolean) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Logger.d(
                    LogType.Ads,
                    Constant.FIREBASE_ERROR_MSG
                )
                return@OnCompleteListener
            }
            // Copies only when the plain copy flag is on and the A/B copy flag is off; with both
            // on, or the first off, the copy is skipped but the token is still logged.
            if (isEnabledTokenCopy && !isEnabledABTokenCopy) {
                task.result.copyTextToClipboard(mContext)
            }
            Logger.d(LogType.TokenLog, "${Constant.FIREBASE_MESSAGES_TOKEN} ${task.result}")
        })
    }
    @VisibleForTesting
    internal object Constant {
        const val FIREBASE_MESSAGES_TOKEN = "FIREBASE_MESSAGES_TOKEN"
        const val FIREBASE_ERROR_MSG = "Fetching FCM registration token failed"
    }
}
