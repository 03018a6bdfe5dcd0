/*
 * Names the button that dismissed a dialog; the rating manager treats CLOSE_BTN_CLICK apart from
 * the other two.
 */
package com.prinetro.frames.photo.core.common.managers.dialog.utils

import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent

enum class DialogActionType(val event: AnalyticsEvent) {
    OK_BTN_CLICK(AnalyticsEvent.NOTIFICATIONS_POPUP_GOOD),
    BACKGROUND_BTN_CLICK(AnalyticsEvent.NOTIFICATIONS_POPUP_BACKGROUND),
    CLOSE_BTN_CLICK(AnalyticsEvent.NOTIFICATIONS_POPUP_X)
}
