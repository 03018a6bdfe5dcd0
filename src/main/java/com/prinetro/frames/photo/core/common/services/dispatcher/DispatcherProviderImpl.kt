/*
 * Binds the dispatcher interface to the standard kotlinx Dispatchers as one app-wide singleton
 * that Hilt builds through its empty injectable constructor.
 */
package com.prinetro.frames.photo.core.common.services.dispatcher

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Singleton
class DispatcherProviderImpl @Inject constructor() : DispatcherProvider {
    override val main: CoroutineDispatcher = Dispatchers.Main

    override val io: CoroutineDispatcher = Dispatchers.IO

    override val computation: CoroutineDispatcher = Dispatchers.Default
}
