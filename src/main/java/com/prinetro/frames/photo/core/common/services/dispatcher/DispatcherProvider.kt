/*
 * Supplies coroutine dispatchers for main-thread, IO and CPU-bound work through one injectable
 * interface.
 */
package com.prinetro.frames.photo.core.common.services.dispatcher

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val main: CoroutineDispatcher
    val io: CoroutineDispatcher
    val computation: CoroutineDispatcher
}
