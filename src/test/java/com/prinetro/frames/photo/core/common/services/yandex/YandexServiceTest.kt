/*
 * Checks how YandexService.initYandexAppMetric stores the metrica device id in SharedPreference.
 * The first start writes a non-empty id, and a later start leaves an already stored value
 * untouched. Each start is followed by a main looper idle, so any posted write has run before the
 * read.
 */
package com.prinetro.frames.photo.core.common.services.yandex

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.prinetro.frames.photo.core.common.services.yandex.helpers.YandexMetricHelper
import com.prinetro.frames.photo.core.common.utils.SharedPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YandexServiceTest {

    @Test
    fun startStoresTheMetricaDeviceIdOnceAndKeepsIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val service = YandexService(YandexMetricHelper())

        service.initYandexAppMetric(application = app)
        shadowOf(Looper.getMainLooper()).idle()
        val stored = SharedPreference.getUserAppMetricId(app)
        assertFalse(stored.isNullOrEmpty())

        // Overwriting the stored id with a known value shows that the second start does not
        // replace an existing one.
        SharedPreference.setUserAppMetricId(app, "kept")
        service.initYandexAppMetric(application = app)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("kept", SharedPreference.getUserAppMetricId(app))
    }
}
