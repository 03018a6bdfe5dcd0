/*
 * Contract for keyed connectivity listeners: register one tied to an activity and a callback, then
 * unregister it by the same key.
 */
package com.prinetro.frames.photo.features.editor.common.services.network

import android.app.Activity
import com.prinetro.frames.photo.features.editor.common.services.network.utils.NetworkReceiverType

interface NetworkReceiverService {

    fun registerNetworkReceiver(activity: Activity, requestKey: NetworkReceiverType, onResult: (hasConnection: Boolean) -> Unit)

    fun unregisterReceiver(requestKey: NetworkReceiverType)
}
