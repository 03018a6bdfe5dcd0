/*
 * Ad network modes; key() yields the lowercase name, which DTO mode strings are compared against.
 */
package com.norbeza.group.android.sdk.ads.core.constants

enum class AdMode {
    AD_MANAGER,
    AD_MOB,
    YANDEX,
    MY_TARGET,
    MAX,
    FACEBOOK;

    fun key() = name.lowercase()
}
