package com.norbeza.group.android.sdk.ads.networks.google.cmp.utils

/**
 * Consent flow states; event is the analytics event name for the state, blank for NONE.
 */
enum class GoogleCmpStatus(val event: String) {
    NONE(""),
    IS_DISABLED("cmpIsDisabled"),
    AUTO_REQUEST("cmpAutoRequest"),
    MANUAL_REQUEST("cmpManualRequest"),
    NOT_REQUIRED("cmpNotRequired"),
    ALREADY_ACCEPTED("cmpAlreadyAccepted"),
    SHOW("cmpShow"),
    DISMISS("cmpDismiss"),
    NOT_TIME_TO_SHOW("cmpNotTimeToShow"),
}
