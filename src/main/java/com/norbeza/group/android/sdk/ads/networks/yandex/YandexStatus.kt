package com.norbeza.group.android.sdk.ads.networks.yandex

/**
 * Whether the Yandex ads SDK has finished its one-time initialization in this process.
 */
object YandexStatus {
    @Volatile
    private var initialized = false

    fun isInitialized(): Boolean = initialized

    fun setInitialization(isInit: Boolean) {
        initialized = isInit
    }
}
