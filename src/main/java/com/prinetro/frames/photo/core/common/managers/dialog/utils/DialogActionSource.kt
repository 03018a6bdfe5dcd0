/*
 * Lists where a dialog request comes from, each tying its source to an analytics event whose tag
 * the rating manager logs. Every subtype is a singleton object, so == and is checks both match it;
 * several sources share the NONE event.
 */
package com.prinetro.frames.photo.core.common.managers.dialog.utils

import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent

sealed class DialogActionSource(val event: AnalyticsEvent) {
    data object OnCreateMainActivity : DialogActionSource(event = AnalyticsEvent.NONE)
    data object OpenGalleryPermission : DialogActionSource(event = AnalyticsEvent.NONE)
    data object OpenGalleryPermissionGranted : DialogActionSource(event = AnalyticsEvent.NONE)
    data object OpenCmpFromSettings : DialogActionSource(event = AnalyticsEvent.NONE)
    object CloseImagePicker : DialogActionSource(event = AnalyticsEvent.CLOSE_IMG_PICKER)
    data object Menu : DialogActionSource(event = AnalyticsEvent.MENU)
    data object None : DialogActionSource(event = AnalyticsEvent.NONE)
    data object SharePage : DialogActionSource(event = AnalyticsEvent.SHARE)
    data object HomePage : DialogActionSource(event = AnalyticsEvent.HOME)
}
