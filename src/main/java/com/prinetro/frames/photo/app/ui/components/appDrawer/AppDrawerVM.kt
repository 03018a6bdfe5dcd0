/*
 * Backs the app drawer by logging analytics for drawer actions, opening the rating and loading
 * dialogs through their managers, and launching the consent form. Contact-us requests arrive
 * through onEvent and reach onContactUsSelected, which publishes an email intent on
 * intentContactUs for the UI to start. Opening the consent form shows a loading dialog first; that
 * dialog is closed only from the callback handed to googleCmp.
 */
package com.prinetro.frames.photo.app.ui.components.appDrawer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.prinetro.frames.photo.core.common.managers.dialog.loading.LoadingDialogManager
import com.prinetro.frames.photo.core.common.managers.dialog.rating.RatingDialogManager
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionSource
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionType
import com.prinetro.frames.photo.core.common.services.ads.cmp.GoogleCmp
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent
import com.prinetro.frames.photo.core.common.services.configs.RemoteConfigService
import com.prinetro.frames.photo.core.common.services.configs.utils.ConfigKey
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AppDrawerVM @Inject constructor(
    private val remoteConfigService: RemoteConfigService,
    private val googleCmp: GoogleCmp,
    private val analyticsService: AnalyticsService,
    private val rateDialogManager: RatingDialogManager,
    private val loadingManager: LoadingDialogManager

) : ViewModel() {


    /**
     * Starts as null and keeps the last intent built; this class never resets it to null.
     */
    private val _intentContactUs = MutableStateFlow<Intent?>(null)

    val intentContactUs: StateFlow<Intent?> = _intentContactUs


    fun onEvent(event: DrawerSelectionEvent) {
        when (event) {
            is DrawerSelectionEvent.ContactUsSelectionEvent -> {
                onContactUsSelected(event.email)
            }
        }
    }

    /**
     * The steps run in order: log the event, show the loading dialog, then load the form. The
     * remote flag is read fresh on each call, and managedFromSettings is passed as true here.
     */
    fun loadGoogleCmp(activity: Activity) {
        analyticsService.logEvent(AnalyticsEvent.DATA_MANAGEMENT_BUTTON)
        loadingManager.open(DialogActionSource.OpenCmpFromSettings) {}


        googleCmp.loadGoogleCmp(
            activity = activity,
            isEnabledCmp = remoteConfigService.allow(ConfigKey.IS_ENABLED_CMP),
            consentState = remoteConfigService.googleCmpState,
            managedFromSettings = true
        )
        {
            loadingManager.close(DialogActionType.CLOSE_BTN_CLICK) {}

        }
    }

    fun isGoogleCMPRequired(activity: Activity): Boolean {

        // The && short-circuits, so the consent-required check on the activity runs only when the
        // remote flag allows CMP.
        return remoteConfigService.allow(ConfigKey.IS_ENABLED_CMP
        ) && remoteConfigService.isGoogleCMPRequired(activity)
    }

    /**
     * This is the menu entry point: it logs RATE_US_BUTTON and passes the Menu source.
     */
    fun onRateDialogClick() {
        analyticsService.logEvent(AnalyticsEvent.RATE_US_BUTTON)
        rateDialogManager.open(srcType = DialogActionSource.Menu) { }
    }

    /**
     * Unlike onRateDialogClick, this logs nothing and tags the request with the HomePage source.
     */
    fun checkRateDialog() {
        rateDialogManager.open(srcType = DialogActionSource.HomePage) {}
    }

    private fun onContactUsSelected(emailAddress: String) {
        analyticsService.logEvent(AnalyticsEvent.CONTACT_US_BUTTON)

        val emailSelectorIntent = Uri.parse(
            "mailto:" + Uri.encode(emailAddress) + "?subject=" + Uri.encode("App feedback")
        ).let { uri ->
            Intent(Intent.ACTION_SENDTO).apply {
                data = uri
            }
        }
        _intentContactUs.value = emailSelectorIntent
    }

    fun openGalleryLog() {
        analyticsService.logEvent(AnalyticsEvent.OPEN_COLLAGE_SCREEN)
    }

    fun openFramesLog() {
        // The SOURCE parameter is fixed to "Frame" for this event.
        analyticsService.logEventWithParameter(
            AnalyticsEvent.OPEN_FRAMES_SCREEN, AnalyticsEvent.SOURCE.tag, "Frame"
        )
    }

    fun onHomeSelectedLog() {
        analyticsService.logEventWithParameter(
            AnalyticsEvent.OPEN_HOME_SCREEN, AnalyticsEvent.SOURCE.tag, "menu page"
        )
    }

    fun logOpenDrawer() {
        analyticsService.logEvent(AnalyticsEvent.MENU_PAGE_OPENED)
    }
}
