package com.norbeza.group.android.sdk.ads.core.helpers

/**
 * One SDK log record: what happened (status), during which step (action) and any detail (message).
 */
data class LogData(
    val status: String? = null,
    val action: String? = null,
    val message: String? = null,
)
