// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here serves. It reads
// the defaults from the app's XML resource for real (<defaultsMap><entry><key/><value/></entry>...), answers reads
// from them, and has no server: fetchAndActivate succeeds with nothing new, so the defaults stay active.
package com.google.firebase.remoteconfig

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor(private val context: Context) {
    private val defaults = HashMap<String, String>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    /**
     * Settings are only kept here, for the log line in fetchAndActivate, and the fetch timeout is
     * never read; Firebase applies both settings when it fetches.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val read = HashMap<String, String>()
        context.resources.getXml(resourceId).use { parser ->
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text
                        "value" -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry" && key != null) {
                            read[key!!] = value ?: ""
                            key = null
                            value = null
                        }
                        tag = null
                    }
                }
            }
        }
        synchronized(defaults) {
            defaults.clear()
            defaults.putAll(read)
        }
        Log.i(TAG, "setDefaultsAsync: ${read.size} defaults")
        return Tasks.forResult(null)
    }

    /** No server here: completes at once, reporting that no fetched values were activated. */
    fun fetchAndActivate(): Task<Boolean> {
        Log.i(TAG, "fetchAndActivate: no server, defaults stay active (min fetch interval ${settings.minimumFetchIntervalInSeconds} s)")
        return Tasks.forResult(false)
    }

    private fun value(key: String): String? = synchronized(defaults) { defaults[key] }

    fun getString(key: String): String = value(key) ?: ""

    fun getBoolean(key: String): Boolean = value(key)?.lowercase() in TRUE_VALUES

    fun getLong(key: String): Long = value(key)?.trim()?.toLongOrNull() ?: 0L

    fun getDouble(key: String): Double = value(key)?.trim()?.toDoubleOrNull() ?: 0.0

    companion object {
        private const val TAG = "FirebaseRemoteConfig"
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig {
            val context = FirebaseApp.getInstance().applicationContext
            if (instance?.context != context) instance = FirebaseRemoteConfig(context)
            return instance!!
        }
    }
}
