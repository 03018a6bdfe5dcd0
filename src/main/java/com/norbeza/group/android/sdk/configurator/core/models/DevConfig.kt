/*
 * Stores string settings by key and reads them back as typed values, treating a missing key as an
 * empty string.
 */
package com.norbeza.group.android.sdk.configurator.core.models

class DevConfig {
    
    var mainConfigs: MutableMap<String, String> = hashMapOf()

    private fun getMainConfig(key: String) = mainConfigs[key] ?: ""

    /**
     * Empty values are ignored, so an existing entry is kept rather than cleared.
     */
    fun setMainConfig(key: String, value: String) { if (value != "") mainConfigs[key] = value }

    fun getString(key: String): String = getMainConfig(key)
    fun getBoolean(key: String): Boolean = getMainConfig(key).toBoolean()
    /**
     * The numeric getters throw NumberFormatException whenever the stored text, including the
     * default for a missing key, is not a valid number.
     */
    fun getLong(key: String): Long = getMainConfig(key).toLong()
    fun getInt(key: String): Int = getMainConfig(key).toInt()
    fun getDouble(key: String): Double = getMainConfig(key).toDouble()
    fun getFloat(key: String): Float = getMainConfig(key).toFloat()
}
