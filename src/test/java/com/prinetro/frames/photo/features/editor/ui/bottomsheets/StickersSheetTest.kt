/*
 * Runs the stickers bottom sheet end to end. A StickersPacksViewModel over real repository and
 * mapper code fetches packs over HTTP. The sheet's controller fills a pack strip and a ViewPager
 * with one sticker grid per pack, and a sticker click hands its address to an OnStickerSelected
 * callback. openSheet builds this chain the same way for both tests, with analytics running on
 * Dispatchers.Unconfined. Loading is asynchronous, so every check goes through waitUntil. The
 * second test starts offline against its own StubApiServer and uses connectivity broadcasts to
 * move through the pages.
 */
package com.prinetro.frames.photo.features.editor.ui.bottomsheets

import android.app.Application
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.core.common.services.dispatcher.DispatcherProvider
import com.prinetro.frames.photo.core.domain.usecase.GetStickersPacksUseCase
import com.prinetro.frames.photo.core.domain.utils.CoroutineDispatchersProvider
import com.prinetro.frames.photo.core.network.api.ServerSettings
import com.prinetro.frames.photo.core.network.api.StandInServer
import com.prinetro.frames.photo.core.network.api.StickersPacksRepositoryImpl
import com.prinetro.frames.photo.core.network.api.model.mapper.ApiStickersPackMapper
import com.prinetro.frames.photo.core.network.api.queries.StickersPacksApi
import com.prinetro.frames.photo.features.editor.R
import com.prinetro.frames.photo.features.editor.common.helpers.BottomSheetUIHelper
import com.prinetro.frames.photo.features.editor.common.managers.LoadImageManager
import com.prinetro.frames.photo.features.editor.common.services.imageloader.ImageLoaderServiceImpl
import com.prinetro.frames.photo.features.editor.common.services.network.NetworkReceiverServiceImpl
import com.prinetro.frames.photo.features.editor.common.services.network.NetworkServiceImpl
import com.prinetro.frames.photo.features.editor.presentation.mappers.StickersPackUiMapper
import com.prinetro.frames.photo.features.editor.presentation.viewmodel.StickersPacksViewModel
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.stickers.BottomSheetStickersController
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.stickers.OnStickerSelected
import com.prinetro.frames.photo.features.editor.ui.framepreview.FrameStickerView
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.DrawableSticker
import com.prinetro.frames.photo.stubs.server.StubApiServer
import java.io.File
import java.nio.file.Files
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The stickers sheet: packs from the stand-in server, a sticker picked from one lands on the frame. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StickersSheetTest {

    @get:Rule
    val server = StandInServer()

    /**
     * Services that take a context get the application context; views and the sheet controller get
     * the host activity.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Each round advances the main looper clock by 100 ms and sleeps 20 ms of real time, so work
     * on other threads can finish. The final assert turns a timeout into a test failure instead of
     * returning silently.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** Opens the stickers sheet in a host activity, as FrameEditorActivity does, picks landing in onPicked. */
    private fun openSheet(activity: SheetHostActivity, onPicked: OnStickerSelected) {
        // The sheet layout is inflated into the host before the controller is built, so the
        // controller can find the sheet's views in the activity.
        activity.include(R.layout.bottom_sheet_stickers)
        val analytics = AnalyticsService(app, object : DispatcherProvider {
            override val main = Dispatchers.Unconfined
            override val io = Dispatchers.Unconfined
            override val computation = Dispatchers.Unconfined
        })
        val viewModel = StickersPacksViewModel(
            GetStickersPacksUseCase(
                StickersPacksRepositoryImpl(server.api(StickersPacksApi::class.java), ApiStickersPackMapper()),
                CoroutineDispatchersProvider()
            ),
            StickersPackUiMapper()
        )
        // The real ConnectivityManager is used, so its Robolectric shadow decides whether a
        // network is present. The second test sets that shadow's active network to change it.
        val networkService = NetworkServiceImpl(app.getSystemService(ConnectivityManager::class.java))
        BottomSheetStickersController(activity, analytics).openStickersDialog(
            viewModel, ImageLoaderServiceImpl(app), networkService, NetworkReceiverServiceImpl(networkService),
            BottomSheetUIHelper(activity), onPicked
        )
    }

    @Test
    fun stickerFromAServerPackLandsOnTheFrame() {
        val activity = Robolectric.buildActivity(SheetHostActivity::class.java).setup().get()
        val frame = FrameStickerView(activity)
        (activity.findViewById<ViewGroup>(android.R.id.custom)).addView(frame, ViewGroup.LayoutParams(600, 600))
        val loadImage = LoadImageManager(app)
        var landed: Drawable? = null
        // What FrameEditorActivity.onStickerSelect does with the picked address.
        openSheet(activity) { url -> loadImage(url!!) { landed = it } }
        val pager = activity.findViewById<ViewPager>(R.id.pager_stickers)
        val packs = activity.findViewById<RecyclerView>(R.id.rv_sticker_packs)
        // The loader row asks for the first page; both packs of the server arrive.
        waitUntil { packs.adapter!!.itemCount >= 2 && pager.childCount > 0 }
        assertEquals(2, pager.adapter!!.count)

        // Each pager page is a FrameLayout whose first child is the pack's sticker grid, and page
        // 0 belongs to the first pack.
        val grid = ((pager.getChildAt(0) as FrameLayout).getChildAt(0) as RecyclerView)
        waitUntil { grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Loading the drawable is asynchronous as well, so the test waits again before it uses the
        // drawable.
        waitUntil { landed != null }

        frame.addSticker(DrawableSticker(landed!!, activity))
        assertEquals(1, frame.stickerCount)
        // The width check expects the sticker to take its width from the drawable's intrinsic
        // width, which ties the added sticker to the loaded image.
        assertEquals(landed!!.intrinsicWidth, frame.currentSticker!!.width)
    }

    @Test
    fun packsArrivingAfterAnOfflineStartEachGetTheirStickerGrid() {
        // Twelve server packs, so eight come on the first page and four on the second; those four
        // have three stickers each, the others one.
        val data = Files.createTempDirectory("stickers").toFile()
        // Ids run from 1 to 12. Packs above 8 get three stickers, the others one, and sticker ids
        // are id*100+n. For example, pack 9 holds stickers 901, 902 and 903 with images s9-1.png
        // to s9-3.png.
        File(data, "stickers.json").writeText((1..12).joinToString(",", "[", "]") { id ->
            val stickers = (1..(if (id > 8) 3 else 1)).joinToString(",") { """{"id": ${id * 100 + it}, "image": "s$id-$it.png", "isVip": false}""" }
            """{"id": $id, "identifier": "pack$id", "trayImageFile": "/t$id.png", "stickers": [$stickers]}"""
        })
        // Port 0 lets the system pick a free port, and origin() returns the address the stub
        // actually bound.
        val stub = StubApiServer.start(0, data)
        // The origin is published under ServerSettings.PROPERTY so that the API built in openSheet
        // sends its requests to this stub and its twelve packs.
        System.setProperty(ServerSettings.PROPERTY, stub.origin())
        try {
            val connectivity = app.getSystemService(ConnectivityManager::class.java)
            // The current network info is saved so the same network can be restored when the
            // connection comes back.
            val online = connectivity.activeNetworkInfo
            // With no active network, the sheet is opened in an offline state.
            shadowOf(connectivity).setActiveNetworkInfo(null)
            val activity = Robolectric.buildActivity(SheetHostActivity::class.java).setup().get()
            openSheet(activity) {}
            val pager = activity.findViewById<ViewPager>(R.id.pager_stickers)
            assertEquals(1, pager.adapter!!.count)

            // The connection returns: each connectivity broadcast asks for the next page.
            shadowOf(connectivity).setActiveNetworkInfo(online)
            activity.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
            // Each broadcast must load one page before the next broadcast is sent, so the test
            // waits on the pager count between the two.
            waitUntil { pager.adapter!!.count == 10 }
            activity.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
            waitUntil { pager.adapter!!.count == 13 }

            // Pages 8 to 10: the last pack of the first page, then two of the second page.
            pager.setCurrentItem(9, false)
            shadowOf(Looper.getMainLooper()).idle()
            // mapNotNull skips pages whose FrameLayout has no child yet, because the nullable cast
            // lets a missing child through as null.
            val grids = (0 until pager.childCount).mapNotNull { (pager.getChildAt(it) as FrameLayout).getChildAt(0) as RecyclerView? }
            // Child order need not follow item order, so the counts are sorted before they are
            // compared.
            assertEquals(listOf(1, 3, 3), grids.map { it.adapter!!.itemCount }.sorted())
        } finally {
            // The stub is stopped in finally so its port is released even if an assertion fails.
            stub.stop()
        }
    }
}
