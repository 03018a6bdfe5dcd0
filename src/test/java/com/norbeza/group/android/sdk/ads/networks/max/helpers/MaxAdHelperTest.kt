/*
 * Checks under Robolectric that MaxAdHelper initializes once. A second init made while the first
 * is running starts nothing new, and both callbacks have run by the time the main looper idles.
 */
package com.norbeza.group.android.sdk.ads.networks.max.helpers

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.norbeza.group.android.sdk.ads.networks.max.MaxStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaxAdHelperTest {

    @Test
    fun initializesOnceAndAnswersACallMadeWhileRunning() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val options = MaxInitOptions(isEnabledVerboseLogging = false, adTestingMode = false, isEnabledGdpr = true, isEnabledAdDebugger = false)
        val calls = mutableListOf<String>()

        MaxAdHelper.instance.init(activity, options) { calls += "first" }
        // init sets the running flag before returning, so the second call meets it set.
        assertTrue(MaxStatus.isInitializationRunning)
        MaxAdHelper.instance.init(activity, options) { calls += "second" }
        shadowOf(Looper.getMainLooper()).idle()

        // The call made while running is answered first, then the starting call's callback.
        assertEquals(listOf("second", "first"), calls)
        assertFalse(MaxStatus.isInitializationRunning)
        assertTrue(MaxStatus.isAlreadyInitialized())
    }
}
