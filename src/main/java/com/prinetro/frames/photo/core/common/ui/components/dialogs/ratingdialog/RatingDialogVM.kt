/*
 * Connects the rating dialog to the dialog managers and to analytics. closeDialog passes the
 * action type to RatingDialogManager along with a callback, and that callback opens whatever the
 * manager hands it through DialogsManager in this view model's scope. setState forwards the
 * Compose-held dialog state to the same manager. logEvent forwards only two event names, and it
 * rebuilds their parameters to hold just the extracted grade and a fixed menu source.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.ratingdialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinetro.frames.photo.core.common.managers.dialog.DialogsManager
import com.prinetro.frames.photo.core.common.managers.dialog.rating.RatingDialogManager
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionType
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogState
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent.GRADE
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent.INVALID_DATA
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent.MENU
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent.RATE_APP_BTN
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent.SELECT_STAR_RATE
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent.SOURCE
import com.prinetro.frames.photo.core.common.ui.components.dialogs.ratingdialog.helpers.RatingDialogListener
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.HashMap
import javax.inject.Inject

@HiltViewModel
class RatingDialogVM @Inject constructor(
    private val analyticsService: AnalyticsService,
    private val dialogManager: DialogsManager,
    private val ratePopUpManager: RatingDialogManager,
) : ViewModel() {

    /**
     * Assigned by RateDialogInitializer on each composition while the dialog is visible, so
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var listener: RatingDialogListener

    fun closeDialog(dialogActionType: DialogActionType) {
        ratePopUpManager.close(dialogActionType) {
            dialogManager.open(it, viewModelScope)
        }
    }

    fun logEvent(event: String, map: Map<String, String> = mapOf()) {
        // Any other event name is dropped without logging.
        if (event == "selectStarRatePopUp" || event == "rateAppBtn") {
            // The result holds only the GRADE and SOURCE keys, so any other entries in map are
            // discarded.
            val newMap = createNewMapWithGrade(map)
            newMap[SOURCE.tag] = MENU.tag
            when (event) {
                "selectStarRatePopUp" -> analyticsService.logEvent(SELECT_STAR_RATE, newMap)
                "rateAppBtn" -> analyticsService.logEvent(RATE_APP_BTN, newMap)
            }
        }
    }

    private fun createNewMapWithGrade(map: Map<String, String>): HashMap<String, String> {
        val newMap = HashMap<String, String>()
        // If GRADE is absent, toString() gives "null", which fails the regex and ends as
        // INVALID_DATA. This value is always overwritten below.
        newMap[GRADE.tag] = map[GRADE.tag].toString()
        // Pull the numeric grade out of a "value=<number>" string
        val regex = Regex("""value=(\d+)""")
        // find returns the first match only. For example, "x(value=4)" gives "4", while a bare "4"
        // has no "value=" and falls to INVALID_DATA.
        val matchResult = regex.find(map[GRADE.tag].toString())
        if (matchResult != null){
            val value = matchResult.groupValues[1]
            newMap[GRADE.tag] = value
        } else {
            newMap[GRADE.tag] = INVALID_DATA.tag
        }

        return newMap
    }

    fun setState(state: DialogState) = ratePopUpManager.setState(state)
}
