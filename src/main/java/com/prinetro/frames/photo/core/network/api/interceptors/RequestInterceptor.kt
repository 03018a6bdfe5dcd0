/*
 * An OkHttp interceptor that copies each request and sets the app's chosen language as a "lang"
 * header before passing it down the chain.
 */
package com.prinetro.frames.photo.core.network.api.interceptors

import android.content.Context
import com.prinetro.frames.photo.core.common.utils.SharedPreference
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app language, as the API names it, to every request.
 */
class RequestInterceptor @Inject constructor(@ApplicationContext private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any existing "lang" value instead of adding a second one. The value is
        // read on each request, so a language change applies to the next call.
        val request = chain.request().newBuilder()
            .header(LANGUAGE_HEADER, SharedPreference.getAppLanguageForApi(context))
            .build()
        return chain.proceed(request)
    }

    companion object {
        const val LANGUAGE_HEADER = "lang"
    }
}
