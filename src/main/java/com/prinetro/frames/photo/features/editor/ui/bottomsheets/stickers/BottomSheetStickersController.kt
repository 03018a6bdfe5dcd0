/*
 * Controls the stickers bottom sheet's visibility. The init block binds the sheet behavior, the
 * dim overlay and the close button. openStickersDialog expands the sheet and builds
 * BottomSheetStickers on first use, while closing hides the sheet and overlay and resets that
 * content. The content object is reused across openings, so dependencies passed on later calls are
 * not used.
 */
package com.prinetro.frames.photo.features.editor.ui.bottomsheets.stickers

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.prinetro.frames.photo.core.common.helpers.OnBottomSheetCloseListener
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent
import com.prinetro.frames.photo.features.editor.R
import com.prinetro.frames.photo.features.editor.common.helpers.BottomSheetUIHelper
import com.prinetro.frames.photo.features.editor.common.services.imageloader.ImageLoaderService
import com.prinetro.frames.photo.features.editor.common.services.network.NetworkReceiverService
import com.prinetro.frames.photo.features.editor.common.services.network.NetworkService
import com.prinetro.frames.photo.features.editor.presentation.viewmodel.StickersPacksViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStickersController(
    private val activity: Activity,
	private val analyticsService: AnalyticsService,
	private val onBottomSheetCloseListener: OnBottomSheetCloseListener? = null
) {

	private var sheetBehaviorStickers: BottomSheetBehavior<LinearLayout>? = null
	private var dialogOpacity: View? = null
	private var bottomSheetStickers: BottomSheetStickers? = null

	init {
		dialogOpacity = activity.findViewById(R.id.dialog_opacity)
		sheetBehaviorStickers = BottomSheetBehavior.from(
			activity.findViewById<LinearLayout>(
				R.id.bottom_sheet_stickers_layout
			)
		)
		sheetBehaviorStickers?.state = BottomSheetBehavior.STATE_COLLAPSED
		// The user cannot drag the sheet; only the methods here change its state.
		sheetBehaviorStickers?.isDraggable = false
		val closeButton: ImageView? =
			activity.findViewById(R.id.close_sheet_btn_stickers)
		// The sheet is hidden first, then the optional listener is told.
		closeButton?.setOnClickListener {
			closeSheetBehaviorStickers()
			onBottomSheetCloseListener?.onStickersClosed()
		}
	}

	/**
	 * Reports STATE_HIDDEN when no behavior is bound.
	 */
	fun getState(): Int = sheetBehaviorStickers?.state ?: BottomSheetBehavior.STATE_HIDDEN

	fun openStickersDialog(
		stickersPacksViewModel: StickersPacksViewModel,
		imageLoaderService: ImageLoaderService,
		networkService: NetworkService,
		networkReceiver: NetworkReceiverService,
		bottomSheetUIHelper: BottomSheetUIHelper,
		onStickerSelected: OnStickerSelected
	) {
		// A call while the sheet is being dragged does nothing.
		if (sheetBehaviorStickers != null && sheetBehaviorStickers?.state != BottomSheetBehavior.STATE_DRAGGING) {
			sheetBehaviorStickers?.state = BottomSheetBehavior.STATE_EXPANDED
			analyticsService.logEvent(AnalyticsEvent.STICKERS_DIALOG)
			// Created only on the first opening; later calls reuse it and ignore the dependencies
			// passed in.
			if (bottomSheetStickers == null) {
				bottomSheetStickers = BottomSheetStickers(stickersPacksViewModel, imageLoaderService, onStickerSelected, activity, networkReceiver, bottomSheetUIHelper)
			}
			dialogOpacity?.visibility = View.VISIBLE
			// Connectivity at opening time chooses between loading remote packs and the asset
			// fallback.
			bottomSheetStickers?.initView(networkService.isConnToNetwork())
		}
	}

	fun closeSheetBehaviorStickers() {
		// Logged only when the sheet was not already hidden, so repeated closes count once.
		if (sheetBehaviorStickers?.state != BottomSheetBehavior.STATE_HIDDEN) {
			analyticsService.logEvent(AnalyticsEvent.STICKER_DIALOG_CLOSE)
		}
		this.dialogOpacity?.visibility = View.GONE
		this.sheetBehaviorStickers?.state = BottomSheetBehavior.STATE_HIDDEN

		// Unregisters the network receiver and resets the view model, so the next initView can run
		// a first request again.
		this.bottomSheetStickers?.reset()
	}

	fun isStickersDialogOpen(): Boolean {
		// Collapsed and dragging states count as closed.
		return sheetBehaviorStickers?.state == BottomSheetBehavior.STATE_EXPANDED
	}
}
