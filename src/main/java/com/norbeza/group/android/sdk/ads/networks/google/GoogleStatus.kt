package com.norbeza.group.android.sdk.ads.networks.google

/**
 * Whether the Google ads SDK has finished its one-time initialization in this process.
 */
object GoogleStatus {
    @Volatile
    private var initialized = false

    fun isInitialized(): Boolean = initialized

    fun setInitialization(isInit: Boolean) {
        initialized = isInit
    }
}
