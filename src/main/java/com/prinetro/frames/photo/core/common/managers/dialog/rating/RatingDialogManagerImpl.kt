/*
 * Decides when the rating dialog appears and how a dismissal is remembered, with persistent
 * counters in SharedPreference and on-screen flags in the DialogState. setState must come first:
 * open and close do nothing without a state, and shouldOpenDialog dereferences it directly. open
 * stores the source, filters it, then either runs next at once or raises needToShowDialog and logs
 * an event. close lowers the flag, updates the close count or hidden mark, and passes the source
 * on.
 */
package com.prinetro.frames.photo.core.common.managers.dialog.rating

import android.content.Context

import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionSource
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionType
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogState
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent
import com.prinetro.frames.photo.core.common.utils.SharedPreference

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RatingDialogManagerImpl @Inject constructor(
    @ApplicationContext private val mContext: Context,
    private val analyticsService: AnalyticsService
) : RatingDialogManager {

    companion object {
        private const val REQUIRED_SESSIONS_FOR_DIALOG = 5
        private const val SECOND_OPEN_APP_LAUNCHES = 15
    }

    private var currentState: DialogState? = null

    /**
     * Source of the last open call that passed both checks; close uses it to spare dialogs opened
     * from Menu from the two-close hide rule.
     */
    private var openedSrcType: DialogActionSource? = null

    override val state: DialogState?
        get() = currentState

    override fun setState(state: DialogState) {
        currentState = state
    }

    override fun open(srcType: DialogActionSource, next: () -> Unit) {
        state?.let { dialogState ->
            dialogState.srcType.value = srcType

            // When the dialog is not opened, next runs immediately; when it is opened, next is not
            // called here and the flow continues through close's callback.
            if (isDisabledOnCurrentSourceType(srcType) || !shouldOpenDialog()) {
                next()
                return
            }

            openedSrcType = srcType

            // Prevents a second open while the dialog is already up, so the event is logged once
            // per showing.
            if (!dialogState.needToShowDialog.value) {
                dialogState.needToShowDialog.value = true
                dialogState.wasAlreadyDisplayed.value = true
                logOpenRatingDialog()
            }
        }
    }

    override fun close(
        dialogActionType: DialogActionType,
        next: (DialogActionSource) -> Unit
    ) {
        state?.let { dialogState ->
            dialogState.needToShowDialog.value = false

            // OK and background dismissals hide the dialog for good; only the X button counts
            // toward another showing.
            if (dialogActionType != DialogActionType.CLOSE_BTN_CLICK) {
                SharedPreference.setRatingDialogAsHiddenForever(mContext)
            } else {
                SharedPreference.incrementNrOfClosedRatingDialog(mContext)

                if (openedSrcType != DialogActionSource.Menu) {
                    val nrOfTimesRatingDialogWasClosed =
                        SharedPreference.countNrOfClosedRatingDialog(mContext)

                    // Example: opened from HomePage and closed with X on two showings, the count
                    // becomes 2, which exceeds 1 and hides it forever; Menu openings still
                    // increment the count but never trigger this.
                    if (nrOfTimesRatingDialogWasClosed > 1) {
                        SharedPreference.setRatingDialogAsHiddenForever(mContext)
                    }
                }
            }

            next(dialogState.srcType.value)
        }
    }

    override fun isDisabledOnCurrentSourceType(srcType: DialogActionSource): Boolean {
        // True for every source except Menu, SharePage and HomePage, so only those three reach
        // shouldOpenDialog.
        return srcType !is DialogActionSource.Menu &&
                srcType !is DialogActionSource.SharePage &&
                srcType !is DialogActionSource.HomePage
    }

    override fun shouldInitDialog(): Boolean {
        // Becomes true from the third recorded app launch onward.
        return SharedPreference.countNrOfAppLaunches(mContext) >= 3
    }

    override fun shouldOpenDialog(): Boolean {
        val srcTypeCopy = state!!.srcType.value

        // Menu always opens the dialog. The source is reset to None, so the logging step and the
        // source that close passes on see None.
        if (srcTypeCopy is DialogActionSource.Menu) {
            state!!.srcType.value = DialogActionSource.None
            return true
        }

        // Reached only by non-Menu sources not yet displayed in this state and still allowed by
        // preferences; a dialog never closed takes the source-specific check.
        if (!state!!.wasAlreadyDisplayed.value && SharedPreference.needToShowRatingDialog(mContext)) {
            if (SharedPreference.countNrOfClosedRatingDialog(mContext) <= 0) {
                if (srcTypeCopy == DialogActionSource.SharePage) {
                    return shouldOpenDialogBasedOnNewConditions(srcTypeCopy)
                } else {
                    return shouldOpenDialogByCheckingInterstitial(srcTypeCopy)
                }
            }

            if (SharedPreference.countNrOfAppLaunches(state!!.context) >= SECOND_OPEN_APP_LAUNCHES) {
                val appOpenCounter = SharedPreference.countNrOfAppLaunches(mContext)
                return appOpenCounter == 3 || shouldOpenDialogByCheckingInterstitial(srcTypeCopy)
            }
        }

        // Already displayed, hidden by preferences, or closed before SECOND_OPEN_APP_LAUNCHES
        // launches: only the SharePage and HomePage rules apply.
        return shouldOpenDialogBasedOnNewConditions(srcTypeCopy)
    }


    /**
     * SharePage opens only if the dialog was never closed, and resets the source to None; HomePage
     * opens only when the launch count is exactly 5, so 4 or 6 launches give false.
     */
    private fun shouldOpenDialogBasedOnNewConditions(srcType: DialogActionSource): Boolean {
        val appOpenCounter = SharedPreference.countNrOfAppLaunches(mContext)

        return when {
            srcType is DialogActionSource.SharePage -> {
                state!!.srcType.value = DialogActionSource.None

                SharedPreference.countNrOfClosedRatingDialog(mContext) <= 0
            }

            srcType is DialogActionSource.HomePage -> {
                appOpenCounter == REQUIRED_SESSIONS_FOR_DIALOG
            }

            else -> {
                false
            }
        }
    }

    // The interstitial-based check is disabled and never allows the dialog.
    private fun shouldOpenDialogByCheckingInterstitial(srcType: DialogActionSource): Boolean {
        return false
    }

    private fun concatEventLog(dialogActionSource: DialogActionSource): String {
        return dialogActionSource.event.tag
    }

    private fun logOpenRatingDialog() {
        // Sessions is the launch count as text; condition is the event tag of the current source.
        val appOpenCounter = SharedPreference.countNrOfAppLaunches(mContext).toString()

        analyticsService.logEvent(
            AnalyticsEvent.DISPLAY_RATE_POP_UP,
            mapOf(
                "sessions" to appOpenCounter,
                "condition" to concatEventLog(state!!.srcType.value)
            )
        )
    }

}
