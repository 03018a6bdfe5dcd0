/*
 * Keeps at most one connectivity broadcast receiver per NetworkReceiverType and records which
 * activity registered it, so that the same activity unregisters it. Two EnumMaps are kept in step,
 * and each callback asks NetworkService whether a connection exists.
 */
package com.prinetro.frames.photo.features.editor.common.services.network

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.prinetro.frames.photo.features.editor.common.services.network.utils.NetworkReceiverType
import java.util.EnumMap

class NetworkReceiverServiceImpl(private val networkService: NetworkService) : NetworkReceiverService {

    /**
     * A null value marks a key whose receiver has been unregistered.
     */
    private var receiver: MutableMap<NetworkReceiverType, BroadcastReceiver?> = EnumMap(NetworkReceiverType::class.java)
    private val connectivityChangeEvent = "android.net.conn.CONNECTIVITY_CHANGE"
    private var intentFilter: IntentFilter? = null
    private val receiverActivity: MutableMap<NetworkReceiverType, Activity> = EnumMap(NetworkReceiverType::class.java)

    override fun registerNetworkReceiver(activity: Activity, requestKey: NetworkReceiverType, onResult: (hasConnection: Boolean) -> Unit) {
        // Drops any earlier receiver for this key, so registering a key again replaces its
        // receiver instead of adding a second one.
        unregisterReceiver(requestKey)
        receiverActivity[requestKey] = activity
        intentFilter = IntentFilter(connectivityChangeEvent)
        intentFilter!!.addAction(connectivityChangeEvent)
        receiver[requestKey] = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Connectivity is queried again on every broadcast, and the intent's contents are
                // ignored.
                onResult(networkService.isConnToNetwork())
            }
        }
        // A failed registration is only logged, and the receiver and activity stay recorded for
        // the key.
        try {
            activity.registerReceiver(receiver[requestKey], intentFilter)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun unregisterReceiver(requestKey: NetworkReceiverType) {
        // Nothing to do if this key has no receiver, or no activity registered it.
        val owner = receiverActivity[requestKey]
        if (owner == null || receiver[requestKey] == null) {
            return
        }
        try {
            // The maps are cleared only after a successful unregister, so a call that throws
            // leaves the entry in place.
            owner.unregisterReceiver(receiver[requestKey])
            receiver[requestKey] = null
            receiverActivity.remove(requestKey)
        } catch (ignore: IllegalArgumentException) {
            ignore.printStackTrace()
        }
    }
}
