/*
 * Carries the four flags that configure MAX initialization; none of them has a default.
 */
package com.norbeza.group.android.sdk.ads.networks.max.helpers

data class MaxInitOptions(
    val isEnabledVerboseLogging: Boolean,
    val adTestingMode: Boolean,
    val isEnabledGdpr: Boolean,
    val isEnabledAdDebugger: Boolean,
)
