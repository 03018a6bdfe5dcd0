/*
 * Manages the album picker top sheet. The drop-down label shows the current album and toggles the
 * sheet, and tapping a dim overlay behind the sheet closes it. Opening sets state 3, shows the
 * overlay and sets the label's end drawable to ic_up; closing sets state 4, hides the overlay and
 * sets ic_down. A state callback runs the close steps whenever the sheet reaches state 4 on its
 * own. Selecting an album updates the label, logs an analytics event once initLog has supplied a
 * service, and closes the sheet.
 */
package com.prinetro.frames.photo.features.collage.ui.topsheet.gallery

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent
import com.prinetro.frames.photo.features.collage.ui.gallery.Album
import com.prinetro.frames.photo.features.editor.R

class GalleryTopSheet(activity: Activity, private val albumList: List<Album>){

    private var galleryTopSheetBehavior: TopSheetBehavior<ConstraintLayout>? =
        TopSheetBehavior.from(activity.findViewById(R.id.galleryTopSheet))

    /**
     * Starts with the first album's name, so albumList must be non-empty or construction throws.
     */
    private var galleryDropDown: TextView? =
        activity.findViewById<TextView>(R.id.galleryDropDown)
            .apply {
                this?.text= albumList[0].name
            }

    private var dialogOpacity: View? =
        activity.findViewById(R.id.dialog_opacity)

    /**
     * Stays null until initLog runs, so album changes made before that are not logged.
     */
    private var analyticsService: AnalyticsService? = null


    init {
        galleryDropDown?.apply {

            setOnClickListener {
                if (galleryTopSheetBehavior != null) {
                    // Any state other than 4 counts as open, so a tap while the sheet is between
                    // states closes it.
                    if (galleryTopSheetBehavior!!.state == 4) {
                        openTopSheet()
                    } else {
                        closeTopSheet()
                    }
                }
            }
        }

        // The callback closes the sheet when it comes to rest collapsed (state 4), e.g. after a drag.
        galleryTopSheetBehavior?.setTopSheetCallback(listenTopSheet())
        dialogOpacity?.setOnClickListener {
            onDialogOpacityClick()
        }
    }

    fun onAlbumSelected(position: Int) {
        // Position must be a valid index into albumList.
        galleryDropDown?.text = albumList[position].name
        analyticsService?.logEvent(AnalyticsEvent.COLLAGE_CHANGE_FOLDER)
        closeTopSheet()
    }

    private fun onDialogOpacityClick() {
        closeTopSheet()
    }

    private fun closeTopSheet() {
        galleryTopSheetBehavior?.state = 4
        dialogOpacity?.visibility = View.GONE
        galleryDropDown?.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_down, 0
        )
    }

    private fun openTopSheet() {
        galleryTopSheetBehavior?.state = 3
        dialogOpacity?.visibility = View.VISIBLE
        galleryDropDown?.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_up, 0
        )
    }

    private fun listenTopSheet(): TopSheetBehavior.TopSheetCallback {
        return object : TopSheetBehavior.TopSheetCallback() {
            override fun onStateChanged(topSheet: View, newState: Int) {
                when (newState) {
                    4 -> closeTopSheet()
                }
            }

            override fun onSlide(
                topSheet: View,
                slideOffset: Float,
                isOpening: Boolean?
            ) {
            }
        }
    }

    /**
     * Logs the page-open event at once when the service is non-null.
     */
    fun initLog(service: AnalyticsService?){
        analyticsService  = service
        analyticsService?.logEvent(AnalyticsEvent.COLLAGE_SELECT_PAGE_OPEN)
    }
}
