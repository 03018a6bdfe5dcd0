/*
 * Hilt application class that supplies Coil's app-wide image loader from an injected provider and
 * starts app services on launch. The tracker and logger are set up in every process. Firebase,
 * Yandex metrics and the app-launch performance metric start only when the current process name
 * equals the package name.
 */
package com.prinetro.frames.photo.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.prinetro.frames.photo.core.common.services.ads.myTracker.MyTracker
import com.prinetro.frames.photo.core.common.services.logging.Logger
import com.prinetro.frames.photo.core.common.services.performance.PerformanceService
import com.prinetro.frames.photo.core.common.services.performance.utils.PerformanceKey
import com.prinetro.frames.photo.core.common.services.yandex.YandexService
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import javax.inject.Provider

@HiltAndroidApp
class TemplateApplication : Hilt_TemplateApplication(), ImageLoaderFactory {

    @Inject
    lateinit var imageLoader: Provider<ImageLoader>

    @Inject
    lateinit var myTracker: MyTracker

    @Inject
    lateinit var performanceService: PerformanceService

    @Inject
    lateinit var yandexService: YandexService

    /**
     * Coil calls this to get its loader. The Provider defers building the loader until that first
     * request.
     */
    override fun newImageLoader(): ImageLoader = imageLoader.get()

    override fun onCreate() {
        // This must run first: Hilt's generated base class injects the lateinit fields here, and
        // reading them earlier would throw.
        super.onCreate()
        myTracker.init(application = this)
        Logger.init()
        // Services below are only started in the main process
        if (packageName == getCurrentProcessName()) {
            FirebaseApp.initializeApp(this)
            yandexService.initYandexAppMetric(application = this)
            performanceService.startMetric(PerformanceKey.APP_LAUNCH)
        }

    }

    private fun getCurrentProcessName(): String {
        val currentPid = Process.myPid()
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // When the process list is unavailable, the empty string never equals packageName, so the
        // main-process services are skipped.
        val processes = activityManager.runningAppProcesses ?: return ""
        // The match is by pid. A secondary process such as "<package>:remote" gets a name
        // different from packageName.
        return processes.find { it.pid == currentPid }?.processName ?: ""
    }
}
