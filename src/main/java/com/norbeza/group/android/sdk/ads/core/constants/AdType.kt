/*
 * Plain enum of ad kinds, including CMP, with no fields or methods.
 */
package com.norbeza.group.android.sdk.ads.core.constants

enum class AdType {
    BANNER,
    INTERSTITIAL,
    CMP
}
