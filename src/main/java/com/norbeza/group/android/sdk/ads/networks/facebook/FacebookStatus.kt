package com.norbeza.group.android.sdk.ads.networks.facebook

/**
 * Whether the Facebook ads SDK has finished its one-time initialization in this process.
 */
object FacebookStatus {
    @Volatile
    private var initialized = false

    fun isInitialized(): Boolean = initialized

    fun setInitialization(isInit: Boolean) {
        initialized = isInit
    }
}
