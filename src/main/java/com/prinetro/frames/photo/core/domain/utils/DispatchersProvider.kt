package com.prinetro.frames.photo.core.domain.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * io() defaults to Dispatchers.IO; implementations may override it.
 */
interface DispatchersProvider {
    fun io(): CoroutineDispatcher = Dispatchers.IO
}
