/*
 * Builds the stickers bottom sheet from StickersPacksViewModel states: a horizontal strip of pack
 * tabs sits above a ViewPager with one grid RecyclerView per pack. A Success state adds its packs
 * after a 500 ms main-thread delay. An Error state, or opening while offline, falls back to one
 * pack built from the file names in the default_stickers asset folder. listStickersPacks and
 * listRecyclerView stay index-aligned, and while more pages may come, a null loader entry ends
 * both. reset() must be called to drop the network callback and reset the view model.
 */
package com.prinetro.frames.photo.features.editor.ui.bottomsheets.stickers

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.prinetro.frames.photo.features.editor.R
import com.prinetro.frames.photo.features.editor.common.helpers.BottomSheetUIHelper
import com.prinetro.frames.photo.features.editor.common.services.imageloader.ImageLoaderService
import com.prinetro.frames.photo.features.editor.common.services.network.NetworkReceiverService
import com.prinetro.frames.photo.features.editor.common.services.network.utils.NetworkReceiverType
import com.prinetro.frames.photo.features.editor.common.utils.ListUtil
import com.prinetro.frames.photo.features.editor.presentation.states.StickerUiState
import com.prinetro.frames.photo.features.editor.presentation.states.StickersPackUiState
import com.prinetro.frames.photo.features.editor.presentation.states.StickersPacksUiState
import com.prinetro.frames.photo.features.editor.presentation.viewmodel.StickersPacksViewModel

class BottomSheetStickers (
	private val stickersPacksViewModel: StickersPacksViewModel,
	private val imageLoader: ImageLoaderService,
	private var callback: OnStickerSelected,
	private val activity: Activity,
	private val networkReceiver: NetworkReceiverService,
	private val bottomSheetUIHelper: BottomSheetUIHelper
) : StickersPackSelection {

	/**
	 * Entry i is tab i and pager page i and pairs with slot i of listRecyclerView; a trailing null
	 * entry is the loader placeholder.
	 */
	private var listStickersPacks = ArrayList<StickersPackUiState?>()
	/**
	 * One grid per pack page; null slots (loader or padding) get no adapter.
	 */
	private var listRecyclerView = ArrayList<RecyclerView?>()
	// Placeholder entry shown while more packs are loading
	private var loading: StickersPackUiState? = null
	private var loadingInProgress: Boolean = false

	private lateinit var pager: ViewPager
	private lateinit var adapterPacks: StickersPacksAdapter
	private var pagerAdapter: StickersPagerAdapter? = null
	private lateinit var recyclerViewPacks: RecyclerView

	/**
	 * Held as a field so reset() can swap it for a no-op.
	 */
	private var onNetworkConnected: (value: Boolean) -> Unit = {}

	init {
		setupStreamObservers()
	}

	private fun setupStreamObservers() {
		// Only Success and Error change the sheet; Initialize and Loading leave it as it is.
		stickersPacksViewModel.handleState { state ->
			when (state) {
				is StickersPacksUiState.Initialize,
				is StickersPacksUiState.Loading -> {}
				is StickersPacksUiState.Success -> {
					addToStickersPacksList(state.stickersPacks as ArrayList<StickersPackUiState?>)
				}
				is StickersPacksUiState.Error -> showDefaultStickersPack()
			}
		}
	}

	private fun showDefaultStickersPack() {
		// The fallback is built only while needToRunFirstRequest() is true; otherwise packs
		// already shown stay in place.
		if (stickersPacksViewModel.needToRunFirstRequest()) {
			// Each asset file name becomes one sticker; list() may return null, which yields an
			// empty pack.
			val defaultPackList = activity.assets.list("default_stickers")?.toList()
			initBottomSheetStickers(
				true, arrayListOf(createDefaultStickerPack(defaultPackList))
			)
		}
		loadingInProgress = false
	}

	private fun initBottomSheetStickers(
		isDefault: Boolean,
		listStickersPacks: ArrayList<StickersPackUiState?> = ArrayList()
	) {
		// The caller's list becomes the live one, so showLoader below grows that same list.
		this.listStickersPacks = listStickersPacks
		// A fresh start: recycler views of an earlier opening are dropped with their packs.
		this.listRecyclerView = ArrayList()

		pager = activity.findViewById(R.id.pager_stickers)
		pager.apply {
			addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
				override fun onPageScrolled(
					position: Int,
					positionOffset: Float,
					positionOffsetPixels: Int,
				) {
				}

				override fun onPageSelected(position: Int) {
					val pack = this@BottomSheetStickers.listStickersPacks[position]
					val identifier = pack?.identifier
				}
				override fun onPageScrollStateChanged(state: Int) {}
			})
		}

		recyclerViewPacks = activity.findViewById(R.id.rv_sticker_packs)
		val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
		recyclerViewPacks.layoutManager = layoutManager
		adapterPacks =
			StickersPacksAdapter(activity, this, listStickersPacks)

		recyclerViewPacks.adapter = adapterPacks
		recyclerViewPacks.itemAnimator = null

		// Grids are created before the loader slot is appended, keeping both lists aligned; an
		// online start with no packs ends as packs [loading] and views [null].
		addNewStickers(listStickersPacks)

		if (needToShowLoader(isDefault)) {
			showLoader()
		}
		// The size is read after showLoader, so the loader counts as one page.
		pagerAdapter = StickersPagerAdapter(this.listRecyclerView, listStickersPacks.size)
		pager.adapter = pagerAdapter
		attachAdapters()
	}

	private fun addToStickersPacksList(
		stickersPacks: ArrayList<StickersPackUiState?>
	) {
		// Trace with packs [A, B, loading], views [rA, rB, null] and new packs [C, D]: views
		// become [rA, rB, null, rC, rD], hideLoader leaves [rA, rB, rC, rD], positionStart is 2,
		// packs become [A, B, C, D], then both lists regain a loader slot if more pages remain.
		val runnable = Runnable {
			addNewStickers(stickersPacks)
			hideLoader()
			val positionStart = this.listStickersPacks.size
			this.listStickersPacks.addAll(stickersPacks)
			if (needToShowLoader(false)) showLoader()
			pagerAdapter?.setSize(this.listStickersPacks.size)
			// Setting the adapter again makes the pager rebuild its pages for the new count.
			pager.adapter = pagerAdapter
			attachAdapters()
			notifyAdapters(positionStart, stickersPacks.size)
		}
		// Posted to the main looper, so the view changes run on the UI thread.
		Handler(Looper.getMainLooper()).postDelayed(runnable, 500L)
	}

	private fun needToShowLoader(isDefault: Boolean): Boolean {
		val value = stickersPacksViewModel.state.value
		// A Success with isLastPage true gives false, so no loader slot is added; a default setup
		// never gets one.
		return !isDefault && (value is StickersPacksUiState.Success && !value.isLastPage || stickersPacksViewModel.needToRunFirstRequest())
	}

	private fun attachAdapters() {
		// With a default first pack, pads listRecyclerView with null slots up to the packs' size.
		// Null slots get no adapter below.
		if (isDefaultPack(ListUtil.getFirst(listStickersPacks)?.identifier)) {
			for (i in listRecyclerView.size..<listStickersPacks.size) {
				listRecyclerView.add(null)
			}
		}
		// A fresh adapter is bound to every non-null grid on each call, so listRecyclerView must
		// have at least as many slots as listStickersPacks, or the index lookup throws.
		for (i in listStickersPacks.indices) {
			(listRecyclerView[i])?.let {
				createRecyclerView(it, listStickersPacks[i]?.stickers)
			}
		}
	}

	private fun isDefaultPack(packId: String?): Boolean {
		return packId == "default_stickers"
	}

	private fun addNewStickers(list: ArrayList<StickersPackUiState?>) {// one recycler view per pack
		for (i in list.indices) {
			val pack = RecyclerView(ContextThemeWrapper(activity, R.style.VerticalRecyclerView), null, 0)
			pack.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			})
			listRecyclerView.add(pack)
		}
	}

	private fun createRecyclerView(rcvPack: RecyclerView, list: List<StickerUiState>?) {
		// The row count comes from an integer resource and goes to the helper's grid layout
		// manager.
		val maxRows = activity.resources.getInteger(R.integer.stickers_row_max)
		rcvPack.layoutManager = bottomSheetUIHelper.getGridLayoutManager(maxRows)
		// A pack with null stickers leaves the grid without an adapter; otherwise the adapter gets
		// a copy made by toList().
		val adapter = if (list != null) {
			StickersAdapter(
				list.toList(), activity, callback, imageLoader
			)
		} else null
		rcvPack.adapter = adapter
		rcvPack.setClipToPadding(false)
		rcvPack.overScrollMode = View.OVER_SCROLL_NEVER
	}

	/**
	 * Called when a tab is tapped: the pager jumps without animation and the tab highlight moves.
	 */
	override fun onStickersPackSelected(adapterPosition: Int) {
		pager.setCurrentItem(adapterPosition, false)
		adapterPacks.setSelectedItemPosition(adapterPosition)
	}

	override fun getStickersPacks() {
		stickersPacksViewModel.onGetRemoteStickersPacks()
	}

	private fun createDefaultStickerPack(defaultPackList: List<String>?): StickersPackUiState {
		val defaultPack = StickersPackUiState()
		// With a null asset listing, the pack stays empty and has no identifier, so attachAdapters
		// adds no padding for it.
		if (defaultPackList != null) {
			defaultPack.identifier = "default_stickers"
			// The first asset file is also the tab icon.
			defaultPack.trayImageFile = ListUtil.getFirst(defaultPackList)

			val defaultStickers = ArrayList<StickerUiState>(defaultPackList.size)
			for ((i, defaultSticker) in defaultPackList.withIndex()) {
				val stickerFilter = StickerUiState()
				stickerFilter.image = defaultSticker
				defaultStickers.add(i, stickerFilter)
			}
			defaultPack.stickers = defaultStickers
		}
		return defaultPack
	}

	private fun notifyAdapters(
		stickersPacksPositionStart: Int, newItemsCount: Int
	) {
		// Tabs are notified only of the inserted range, while the pager is refreshed as a whole
		// with the current views and count.
		this.adapterPacks.setList(this.listStickersPacks)
		this.adapterPacks.notifyItemRangeInserted(
			stickersPacksPositionStart, newItemsCount
		)

		pagerAdapter?.setAllStickers(listRecyclerView)
		pagerAdapter?.setSize(listStickersPacks.size)
		pagerAdapter?.notifyDataSetChanged()
		loadingInProgress = false
	}

	fun initView(isConnectedToInternet: Boolean) {
		// Does nothing once no first request is needed, so reopening the sheet keeps its pages.
		if (stickersPacksViewModel.needToRunFirstRequest()) {
			listenOnNetworkReceiver()
			if (isConnectedToInternet) {
				initBottomSheetStickers(false)
			} else {
				showDefaultStickersPack()
			}
		}
	}

	private fun listenOnNetworkReceiver() {
		onNetworkConnected = {
			if (it) {
				getStickersPacks()
			}
		}
		networkReceiver.registerNetworkReceiver(
			activity, NetworkReceiverType.EDITOR_STICKER_BOTTOM_SHEET, onNetworkConnected
		)
	}

	fun reset() {
		onNetworkConnected = {}
		networkReceiver.unregisterReceiver(NetworkReceiverType.EDITOR_STICKER_BOTTOM_SHEET)
		stickersPacksViewModel.onReset()
	}

	private fun showLoader() {
		// The loader is a null pack paired with a null view, so it never gets a grid.
		listStickersPacks.add(loading)
		listRecyclerView.add(null)
	}

	private fun hideLoader() {
		// remove(null) deletes the first null in each list.
		listStickersPacks.remove(loading)
		listRecyclerView.remove(null)
	}
}
