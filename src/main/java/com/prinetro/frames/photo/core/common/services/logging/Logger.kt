/*
 * Writes tagged debug and error output through Timber under a shared tag prefix. The keyed methods
 * build tags such as OOKGroup-Logs-Ads and print only in dev mode, through whichever trees are
 * planted. init plants the lazily created TimberLogging tree only in dev mode. The
 * message-and-throwable methods call that tree directly instead, with no dev-mode check.
 */
package com.prinetro.frames.photo.core.common.services.logging

import android.os.Bundle
import androidx.core.os.bundleOf
import com.prinetro.frames.photo.core.common.services.logging.utils.LogType
import com.prinetro.frames.photo.core.common.utils.BuildConfigUtil
import timber.log.Timber

object Logger {
    const val TAG = "OOKGroup-Logs"
    const val INIT = "Init"
    const val SUCCESS = "Success"
    const val FAILURE = "Failure"
    const val CACHE = "Cache"

    private val logger: TimberLogging by lazy {
        TimberLogging()
    }

    fun init() {
        // Only plant the logger in dev mode
        if (BuildConfigUtil.isDevMode()) {
            Timber.plant(logger)
        }
    }

    @JvmStatic
    fun d(
        key: String,
        value: String
    ) {
        if (BuildConfigUtil.isDevMode()) {
            val tag = "${TAG}-${key}"
            Timber.tag(tag).d(value)
        }
    }

    fun d(
        key: LogType,
        value: String,
    ) {
        if (BuildConfigUtil.isDevMode()) {
            val tag = "${TAG}-${key.name}"
            Timber.tag(tag).d(value)
        }
    }

    fun d(
        key: LogType,
        value: String,
        extras: Map<String, Any>
    ) {
        if (BuildConfigUtil.isDevMode()) {
            val tag = "${TAG}-${key.name}"
            if (extras.isEmpty()) {
                Timber.tag(tag).d(value)
            } else {
                // For the value load with extras id=3 and ok=true, the message is load : {id: 3,
                // ok: true}, and entries keep the map's iteration order.
                val extrasText = extras.entries.map { "${it.key}: ${it.value}" }.joinToString(", ")
                Timber.tag(tag).d(
                    "${value} : {${extrasText}}"
                )
            }
        }
    }

    fun e(
        key: LogType,
        throwable: Throwable,
    ) {
        if (BuildConfigUtil.isDevMode()) {
            val tag = "${TAG}-${key.name}"
            // Only the message is logged, and it is empty when localizedMessage is null; the
            // throwable is not passed on, so no stack trace appears.
            Timber.tag(tag).e(
                "Error: " + (if (throwable.localizedMessage != null) throwable.localizedMessage else "")
            )
        }
    }

    fun d(
        message: String,
        throwable: Throwable? = null
    ) {
        // Goes straight to the tree rather than through Timber's planted trees, so it logs even
        // when init planted nothing.
        logger.d(throwable, message)
    }

    fun i(
        message: String,
        throwable: Throwable? = null
    ) {
        logger.i(throwable, message)
    }

    @JvmStatic
    fun e(
        throwable: Throwable? = null,
        message: String,
    ) {
        logger.e(throwable, message)
    }

    internal fun <T> Map<String, T>.toBundle(): Bundle {
        return bundleOf(*map { it.key to it.value }.toTypedArray())
    }
}
