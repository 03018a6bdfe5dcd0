/*
 * Enumerates config flags whose lookup key is the lowercased constant name, e.g. IS_ENABLED_CMP
 * gives is_enabled_cmp.
 */
package com.prinetro.frames.photo.core.common.services.configs.utils

enum class ConfigKey {
    IS_INTERSTITIAL_ENABLED,
    IS_ENABLED_GDPR,
    IS_ENABLED_CMP;

    fun key() = name.lowercase()
}
