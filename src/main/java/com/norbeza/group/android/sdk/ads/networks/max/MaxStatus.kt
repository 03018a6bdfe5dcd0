package com.norbeza.group.android.sdk.ads.networks.max

/**
 * MAX initialization state for the process: running while MaxAdHelper initializes, then initialized.
 */
object MaxStatus {
    @Volatile
    var isInitializationRunning = false

    @Volatile
    private var alreadyInitialized = false

    fun isAlreadyInitialized(): Boolean = alreadyInitialized

    fun setAsAlreadyInitialized() {
        alreadyInitialized = true
    }
}
