package com.prinetro.frames.photo.core.network.api.interceptors

import javax.inject.Inject
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * Writes the lines of OkHttp's HttpLoggingInterceptor to the app log.
 */
class LoggingInterceptor @Inject constructor() : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Timber.tag("Api").d(message)
    }
}
