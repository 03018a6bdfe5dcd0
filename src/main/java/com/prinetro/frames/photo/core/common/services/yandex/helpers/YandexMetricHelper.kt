/*
 * Requests the AppMetrica device ID asynchronously, sets it as the user profile ID and saves it to
 * shared preferences, so later launches skip the request; on failure it reports an analytics event
 * carrying the failure reason's name.
 */
package com.prinetro.frames.photo.core.common.services.yandex.helpers

import android.content.Context
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent
import com.prinetro.frames.photo.core.common.utils.SharedPreference
import com.yandex.metrica.AppMetricaDeviceIDListener
import com.yandex.metrica.YandexMetrica
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class YandexMetricHelper @Inject constructor() {

    fun setYandexAppMetricsProfileId(context: Context) {
        YandexMetrica.requestAppMetricaDeviceID(object : AppMetricaDeviceIDListener {
            override fun onLoaded(id: String?) {
                YandexMetrica.setUserProfileID(id)
                // A null ID is still passed as profile ID but not saved, so the request repeats on
                // the next initialisation.
                if (id != null) SharedPreference.setUserAppMetricId(context, id)

            }

            override fun onError(reason: AppMetricaDeviceIDListener.Reason) {
                YandexMetrica.reportEvent(AnalyticsEvent.YANDEX_METRICA_ID_FAILED.tag, reason.name)
            }
        })
    }
}
