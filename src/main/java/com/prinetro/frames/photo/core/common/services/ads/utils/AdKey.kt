/*
 * Ad config entries; a name lowercased, such as interstitial_slots, is the remote config key.
 */
package com.prinetro.frames.photo.core.common.services.ads.utils

enum class AdKey {
    INTERSTITIAL_SLOTS,
    COMMON_BANNER_SLOTS,
}
