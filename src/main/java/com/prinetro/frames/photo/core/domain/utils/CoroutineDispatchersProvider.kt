/*
 * Injectable DispatchersProvider that keeps the interface's default IO dispatcher.
 */
package com.prinetro.frames.photo.core.domain.utils

import javax.inject.Inject

class CoroutineDispatchersProvider @Inject constructor(): DispatchersProvider {
}
