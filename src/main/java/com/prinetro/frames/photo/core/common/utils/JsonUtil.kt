/*
 * Wraps Gson parsing so malformed or mismatched JSON never throws. The two generic overloads
 * return null on failure, and the map parser returns an empty HashMap.
 */
package com.prinetro.frames.photo.core.common.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.HashMap

object JsonUtil {

    fun <T> jsonToObjectOrNull(json: String?, clazz: Class<T>): T? {
        var data: T? = null
        try {
            // Gson also returns null for null or empty input, so null covers missing as well as
            // invalid JSON.
            data = Gson().fromJson(json, clazz)
        } catch (_: Exception) {
        }
        return data
    }

    fun <T> jsonToObjectOrNull(json: String?, type: Type): T? {
        var data: T? = null
        try {
            data = Gson().fromJson(json, type)
        } catch (_: Exception) {
        }
        return data
    }

    fun jsonToMapOfStrings(json: String): Map<String, String> {
        val map: Map<String, String> = try {
            // The anonymous TypeToken subclass keeps the generic Map<String, String> type that a
            // class literal would erase.
            val type = object : TypeToken<Map<String, String>>() {}.type
            Gson().fromJson(json, type)
        } catch (_: Exception) {
            HashMap()
        }
        return map
    }
}
