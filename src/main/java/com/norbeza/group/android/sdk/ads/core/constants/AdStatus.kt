/*
 * Plain status enum with no fields or methods; ordinals follow declaration order.
 */
package com.norbeza.group.android.sdk.ads.core.constants

enum class AdStatus {
    REQUEST,
    IN_PROGRESS,
    SUCCESS,
    FAILED
}
