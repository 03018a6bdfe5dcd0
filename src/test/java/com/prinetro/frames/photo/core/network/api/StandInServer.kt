package com.prinetro.frames.photo.core.network.api

import com.prinetro.frames.photo.stubs.server.StubApiServer
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.rules.ExternalResource
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The stand-in API server of stubs/server on a free loopback port, with the app's setting
 * (ServerSettings, "photo.server") pointed at it for the length of a test.
 */
class StandInServer : ExternalResource() {
    lateinit var stub: StubApiServer
    val origin: String get() = stub.origin()

    override fun before() {
        stub = StubApiServer.start(0, File("stubs/server/data"))
        System.setProperty(ServerSettings.PROPERTY, stub.origin())
    }

    override fun after() {
        System.clearProperty(ServerSettings.PROPERTY)
        stub.stop()
    }

    /** The API interface as the app's ApiModule builds it. */
    fun <T> api(type: Class<T>): T = Retrofit.Builder()
        .baseUrl(ServerSettings.url("https://api.photo-app.example/v0/"))
        .client(OkHttpClient())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .build().create(type)

    /** The bytes at an image address the app built. */
    fun fetch(url: String): ByteArray =
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
}
