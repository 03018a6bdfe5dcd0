package com.prinetro.frames.photo

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.prinetro.frames.photo.core.common.R as CommonR

/** The resources linked by aapt are the ones Robolectric loads, under the ids the hand-kept R files hold. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcePipelineTest {

    @Test
    fun handKeptIdResolvesToTheLinkedResource() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertEquals(
            "The server is not responding. Please try again later.",
            context.getString(CommonR.string.server_error)
        )
        assertEquals("server_error", context.resources.getResourceEntryName(CommonR.string.server_error))
    }
}
