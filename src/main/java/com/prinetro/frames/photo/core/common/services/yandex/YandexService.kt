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
    fun initYandexAppMetric(app: Application) {
        var persistentProfile = SharedPreference.getUserAppMetricId(app)
        var yandexConfig = YandexMetricaConfig.newConfigBuilder(app.getString(R.string.yandexAppMetrics)).build()
        // The SDK is activated before the profile ID request below, which calls into
        // YandexMetrica.
        YandexMetrica.activate(app, yandexConfig)
        YandexMetrica.enableActivityAutoTracking(app)
        // A device ID is requested only when none was stored earlier.
        if (persistentProfile.isNullOrEmpty())
            metricHelper.setYandexAppMetricsProfileId(app)
    }
}
