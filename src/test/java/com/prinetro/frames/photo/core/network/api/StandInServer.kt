/*
 * A JUnit rule that starts StubApiServer on a system-chosen port from stubs/server/data and sets
 * the ServerSettings system property to its origin before each test. After each test it clears the
 * property and stops the server. Its factory methods build each API through ApiModule's own
 * providers, so a new OkHttp client, Moshi instance and RemoteConfigService are created on every
 * call. awaitOnMainLooper is a polling helper for state published on the main looper.
 */
package com.prinetro.frames.photo.core.network.api

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.prinetro.frames.photo.core.common.services.ads.cmp.GoogleCmp
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.core.common.services.configs.RemoteConfigService
import com.prinetro.frames.photo.core.common.services.configs.helpers.LoadDevConfiguratorConfigHelper
import com.prinetro.frames.photo.core.common.services.configs.helpers.LoadFirebaseRemoteConfigHelper
import com.prinetro.frames.photo.core.common.services.dispatcher.DispatcherProviderImpl
import com.prinetro.frames.photo.core.common.services.notification.NotificationServiceImpl
import com.prinetro.frames.photo.core.common.services.performance.PerformanceService
import com.prinetro.frames.photo.core.common.services.performance.helper.BenchmarkPerformanceMetrics
import com.prinetro.frames.photo.core.common.services.performance.helper.ConsoleLogPerformanceMetrics
import com.prinetro.frames.photo.core.common.services.performance.helper.FirebasePerformanceMetrics
import com.prinetro.frames.photo.core.network.api.di.ApiModule
import com.prinetro.frames.photo.core.network.api.interceptors.LoggingInterceptor
import com.prinetro.frames.photo.stubs.server.StubApiServer
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/**
 * The stand-in API server of stubs/server on a free loopback port, with the app's setting
 * (ServerSettings, "photo.server") pointed at it for the length of a test, and the API
 * interfaces as the app's ApiModule builds them.
 */
class StandInServer : ExternalResource() {
    /**
     * Assigned in before; reading stub or origin before the rule has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stub: StubApiServer
    /**
     * Read from the running server on each access, so it carries the port that server was given.
     */
    val origin: String get() = stub.origin()
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    override fun before() {
        // Firebase starts with the app; the remote config service behind ApiModule reads it.
        FirebaseApp.clearInstancesForTest()
        // Firebase is reset and re-initialized first, so the RemoteConfigService built in retrofit
        // finds a fresh default app.
        FirebaseApp.initializeApp(context)
        // Port 0 lets the system pick a free port. The data directory is resolved against the
        // working directory the tests run in.
        stub = StubApiServer.start(0, File("stubs/server/data"))
        // Set only after the server is up, because the origin includes the port it was given.
        System.setProperty(ServerSettings.PROPERTY, stub.origin())
    }

    override fun after() {
        // Cleared so that tests after this one read no leftover origin.
        System.clearProperty(ServerSettings.PROPERTY)
        stub.stop()
    }

    /**
     * A new AnalyticsService on each call, built with the real dispatcher provider passed through
     * ApiModule.
     */
    fun analytics(): AnalyticsService =
        ApiModule.provideAnalyticsService(context, ApiModule.provideDispatcherProvider(DispatcherProviderImpl()))

    /**
     * Each call builds a new client with the request and logging interceptors, plus new Moshi and
     * RemoteConfigService instances. The builder returned here is finished by ApiModule's provide
     * methods or by api.
     */
    private fun retrofit(): Retrofit.Builder = ApiModule.provideRetrofit(
        ApiModule.provideOkHttpClient(
            ApiModule.provideRequestInterceptor(context),
            ApiModule.provideHttpLoggingInterceptor(LoggingInterceptor())
        ),
        ApiModule.provideMoshi(),
        RemoteConfigService(
            LoadFirebaseRemoteConfigHelper(),
            LoadDevConfiguratorConfigHelper(),
            GoogleCmp(analytics(), PerformanceService(FirebasePerformanceMetrics(), BenchmarkPerformanceMetrics(), ConsoleLogPerformanceMetrics())),
            NotificationServiceImpl()
        )
    )

    fun framesCategoriesApi() = ApiModule.provideFramesCategoriesApi(retrofit())
    fun popularFramesApi() = ApiModule.provideFramesApi(retrofit())
    fun stickersPacksApi() = ApiModule.provideStickersPacksApi(retrofit())
    fun imagesApi() = ApiModule.provideImagesApi(retrofit())
    /**
     * For API interfaces without a provider method here. Retrofit's create rejects any type that
     * is not an interface.
     */
    fun <T> api(type: Class<T>): T = retrofit().build().create(type)

    /** The bytes at an image address the app built. */
    fun fetch(url: String): ByteArray =
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
}

/** Runs the main looper, where view models publish their state, until the condition holds. */
fun awaitOnMainLooper(condition: () -> Boolean) {
    // Ten-second wall-clock deadline. Once it passes, check throws IllegalStateException with
    // "timed out".
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Idling runs the tasks posted so far. The short sleep gives other threads, such as
        // network calls, time to post more.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}
