/*
 * Builds a one-line JSON-like log entry from optional fields and sends it through LogUtil.d,
 * tagged with the ad type's name. It only logs after setVerboseLogging(true) has been called;
 * until then every log call does nothing.
 */
package com.norbeza.group.android.sdk.ads.core.helpers

import com.norbeza.group.android.sdk.ads.core.constants.AdType
import com.norbeza.group.android.sdk.ads.core.utils.LogUtil

internal class AdLogHelper(private val logAction: AdType) {
    private var isEnabledVerboseLogging = false

    fun setVerboseLogging(value: Boolean) {
        isEnabledVerboseLogging = value
    }

    fun log(mode: String? = null, slot: String? = null, key: String? = null, data: LogData) {
        if (isEnabledVerboseLogging) {
            var message = getMessage("mode", mode)
            val slotPart = getMessage("slot", slot)
            val keyPart = getMessage("key", key)
            val statusPart = getMessage("status", data.status)
            // Fields always appear in this order: action, status, message, key, mode, slot. Blank
            // fields are left out, and a slot of "top" becomes  "slot": "top",
            message = getMessage("action", data.action) + statusPart +
                      getMessage("message", data.message) +
                      keyPart + message + slotPart

            // Drop the trailing comma
            LogUtil.d(logAction.name, message.substring(0,message.length-1))
        }
    }

    fun log(eventName: String, data: LogData) = log(key = eventName, data = data)

    private fun getMessage(field: String, value: String?): String {
        return if (value.isNullOrBlank()) ""
        else " \"$field\": \"$value\","
    }
}
