/*
 * Checks when NotificationServiceImpl puts the Firebase messaging token on the clipboard. A
 * subscription with both copy flags on leaves the clipboard empty. A second one with only token
 * copy on places a non-blank token there. The main looper is idled after each call, so any
 * clipboard write has happened before the check.
 */
package com.prinetro.frames.photo.core.common.services.notification

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationServiceImplTest {

    @Test
    fun messagingTokenIsCopiedOnlyWhenTokenCopyIsOnAndAbCopyOff() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val service = NotificationServiceImpl()

        service.subscribeOnFirebaseMessagingToken(app, isEnabledTokenCopy = true, isEnabledABTokenCopy = true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, clipboard.hasPrimaryClip())

        // Same service and context, now with the AB flag off.
        service.subscribeOnFirebaseMessagingToken(app, isEnabledTokenCopy = true, isEnabledABTokenCopy = false)
        shadowOf(Looper.getMainLooper()).idle()
        // The clip's first item holds the token text. The !! fails the test if no clip was set at
        // all.
        val token = clipboard.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(token, token.isNotBlank())
    }
}
