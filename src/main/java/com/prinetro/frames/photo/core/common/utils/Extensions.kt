/*
 * Builds a coroutine exception handler that logs an uncaught exception and the given message
 * through Timber and prints the stack trace. It then runs the caller's action in a new coroutine
 * in the receiver scope.
 */
package com.prinetro.frames.photo.core.common.utils

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

private const val TAG_FILE = "Extensions.kt"

/**
 * custom Coroutine exception handler
 */
fun CoroutineScope.createExceptionHandler(
    message: String,
    action: (throwable: Throwable) -> Unit
): CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.tag(TAG_FILE).e("$exception  $message")
        exception.printStackTrace()
        // The action runs in the receiver scope's context; if that scope is already cancelled, the
        // action never starts.
        this@createExceptionHandler.launch {
            action(exception)
        }
    }
}
