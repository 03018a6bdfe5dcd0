/*
 * Starts AppMetrica for the application by activating the SDK with a key from string resources and
 * enabling automatic activity tracking, then delegates profile-ID setup to the helper.
 */
package com.prinetro.frames.photo.core.common.services.yandex

import android.app.Application
import com.prinetro.frames.photo.core.common.R
import com.prinetro.frames.photo.core.common.services.yandex.helpers.YandexMetricHelper
import com.prinetro.frames.photo.core.common.utils.SharedPreference
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class YandexService @Inject constructor(
    private val metricHelper: YandexMetricHelper
) {
    fun initYandexAppMetric(application: Application) {
        // Read before activation; a saved ID means a device-ID request was already satisfied on an
        // earlier launch.
        var persistentProfile = SharedPreference.getUserAppMetricId(application)
        var yandexConfig = YandexMetricaConfig.newConfigBuilder(application.getString(R.string.yandexAppMetrics)).build()
        YandexMetrica.activate(application, yandexConfig)
        YandexMetrica.enableActivityAutoTracking(application)
        // Only a missing or empty stored ID triggers the asynchronous request.
        if (persistentProfile.isNullOrEmpty())
            metricHelper.setYandexAppMetricsProfileId(application)
    }
}
