/*
 * Drives FrameEditorActivity under Robolectric with frames from the StandInServer rule. A love
 * frame is loaded through the real use case and passed in the start intent, and tests wait for the
 * FrameStickerView to hold a FrameBackgroundImage before acting. Helpers pump the paused main
 * looper in a polling loop, tap slots and answer the gallery pick with a generated PNG, and save
 * to a registered MediaStore output stream. Cases cover drawing the slots, placing a photo when
 * the frame arrives before layout, switching frames from the bottom strip, the server-error and
 * no-internet snackbars, saving with full and empty slots, and back handling.
 */
package com.prinetro.frames.photo.features.frame.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.prinetro.frames.photo.core.domain.usecase.GetFramesCategoriesUseCase
import com.prinetro.frames.photo.core.domain.utils.CoroutineDispatchersProvider
import com.prinetro.frames.photo.core.network.api.FramesCategoriesRepositoryImpl
import com.prinetro.frames.photo.core.network.api.StandInServer
import com.prinetro.frames.photo.core.network.api.model.mapper.ApiFramesCategoriesMapper
import com.prinetro.frames.photo.core.network.api.model.mapper.ApiFramesMapper
import com.prinetro.frames.photo.core.network.api.queries.FramesCategoriesApi
import com.prinetro.frames.photo.features.editor.R
import com.prinetro.frames.photo.features.editor.ui.framepreview.FrameStickerView
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FrameBackgroundImage
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.app.Activity
import android.content.ContentUris
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.ByteArrayOutputStream
import org.robolectric.shadows.ShadowDialog
import android.net.ConnectivityManager
import androidx.recyclerview.widget.RecyclerView
import com.prinetro.frames.photo.app.AppHost
import com.prinetro.frames.photo.core.common.R as CommonR
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The frame editor as a tapped frame starts it: the stand-in server's frame is drawn with its slots. */
@RunWith(RobolectricTestRunner::class)
class FrameEditorActivityTest {

    /**
     * loveFrames and frame are lazy, so their fetch runs inside a test while this rule is in
     * force.
     */
    @get:Rule
    val server = StandInServer()

    @Test
    fun tappedFrameIsDrawnWithItsSlots() {
        // setup() takes the activity through create, start and resume, so the frame loads with the
        // view already laid out.
        val activity = editor().setup().visible().get()
        val view = activity.findViewById<FrameStickerView>(R.id.sticker_view)
        // This is the same loop as waitUntil, written inline, with a 10 second wall-clock cap.
        val end = System.currentTimeMillis() + 10_000
        while (view.stickersAdded.none { it is FrameBackgroundImage } && System.currentTimeMillis() < end) {
            // idleFor advances the paused main looper by 100 ms and runs what falls due; the sleep
            // gives background threads real time for their network work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // One more second of looper time lets work posted after the background arrives finish,
        // such as hiding the loading view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The chosen frame has exactly two slots, so two slot pairs are expected.
        assertEquals(2, view.frameSlotPairs.size)
        // The background is expected to be the last sticker added, after the slots.
        assertTrue(view.stickersAdded.last() is FrameBackgroundImage)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loadingViewWithBackground).visibility)
    }

    /**
     * The application context, used for intents, content resolver stubs and broadcasts.
     */
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Polls the condition for up to 10 s of wall time, pumping the looper 100 ms at a time. If the
     * condition is still false at the deadline, the test fails here rather than at a later, less
     * clear assertion.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // The extra second lets work posted just as the condition turned true run before the
        // caller goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(condition())
    }

    /** The first page of the "love" category, as the bottom strip lists it. */
    private val loveFrames by lazy {
        // runBlocking takes only the first emission of the use case's flow. Page 1 of love is read
        // from the same server the strip uses, so tests can index this list by strip position.
        runBlocking {
            GetFramesCategoriesUseCase(
                FramesCategoriesRepositoryImpl(server.api(FramesCategoriesApi::class.java), ApiFramesCategoriesMapper(), ApiFramesMapper(), app),
                CoroutineDispatchersProvider()
            ).getFramesPerCategory("love", 1).first().frames
        }
    }
    /**
     * The first love frame with exactly two slots; fillSlot is called on slots 0 and 1, so two are
     * needed.
     */
    private val frame by lazy { loveFrames.first { it.frameSlots.size == 2 } }

    /**
     * Only builds the controller, so each test chooses how far to take the lifecycle. The category
     * extra chooses which category the bottom strip loads.
     */
    private fun editor(category: String = "love") = Robolectric.buildActivity(
        FrameEditorActivity::class.java,
        Intent(app, FrameEditorActivity::class.java).putExtra("frameModel", frame).putExtra("category", category)
    )

    /**
     * Returns once the frame background is among the stickers, the point from which slots can be
     * tapped.
     */
    private fun startEditor(): FrameEditorActivity {
        val activity = editor().setup().visible().get()
        val view = activity.findViewById<FrameStickerView>(R.id.sticker_view)
        waitUntil { view.stickersAdded.any { it is FrameBackgroundImage } }
        return activity
    }

    /** A tap on the slot, then the gallery's answer with a photo. */
    private fun fillSlot(activity: FrameEditorActivity, index: Int) {
        val view = activity.findViewById<FrameStickerView>(R.id.sticker_view)
        // trappedRect holds the slot's bounds in view coordinates, so its centre lies inside the
        // slot.
        val rect = view.frameSlotPairs[index].frameSlotBackground.trappedRect
        val t = SystemClock.uptimeMillis()
        // A down and an up 50 ms apart at one point give the sticker view a short press there.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, rect.centerX(), rect.centerY(), 0))
        // Idling runs the resulting posted work, so the picker start is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // If no activity was started for a result, the error lists the rect, the view size and
        // each sticker's class and rect, to show where the tap fell.
        val picker = shadowOf(activity).nextStartedActivityForResult
            ?: error("no picker for $rect; ${view.width}x${view.height}; ${view.stickersAdded.map { it.javaClass.simpleName + it.trappedRect }}")
        // Each slot gets its own content URI, media id 10 for slot 0 and 11 for slot 1, so each
        // pick has its own registered stream.
        val photo = Uri.parse("content://media/external/images/media/${10 + index}")
        val png = ByteArrayOutputStream().also {
            // A blank 200 by 300 ARGB bitmap compressed to PNG gives the decoder real image bytes.
            Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // The content resolver shadow serves these bytes when the activity opens that URI.
        shadowOf(app.contentResolver).registerInputStream(photo, png.inputStream())
        // Delivers RESULT_OK with the URI as the result data, answering the started picker intent.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        // frameSlotImage turning non-null marks the photo as placed in that slot.
        waitUntil { view.frameSlotPairs[index].frameSlotImage != null }
    }

    /** The frame's pieces arrive before the editor view has its size (as in a fresh process); slot 0 still takes a photo. */
    @Test
    fun aPhotoPickedForTheFirstSlotLandsInIt() {
        // create() only: the frame starts loading while the view has no size yet.
        val controller = editor().create()
        val view = controller.get().findViewById<FrameStickerView>(R.id.sticker_view)
        // The background must be in before start and resume, so the pieces arrive before layout.
        waitUntil { view.stickersAdded.any { it is FrameBackgroundImage } }
        // Only now does the activity become visible and the view get its size.
        val activity = controller.start().resume().visible().get()
        fillSlot(activity, 0)

        val slot = view.frameSlotPairs[0]
        // The expected centre is the slot's x scaled by view width over frame width; for example,
        // x 300 in a frame 1000 wide drawn 500 px across gives 150.
        val x = frame.frameSlots[0].x * view.width / frame.width
        // Within 1 px: the slot must sit where the scaled x says, so the placement does not keep
        // values from before the view had its size.
        assertEquals(x, slot.frameSlotBackground.trappedRect.centerX(), 1f)
        // The placed photo must share the slot's centre.
        assertEquals(x, slot.frameSlotImage!!.trappedRect.centerX(), 1f)
    }

    @Test
    fun aFrameTappedInTheStripIsDrawnInTheEditor() {
        val activity = startEditor()
        val strip = activity.findViewById<RecyclerView>(R.id.frames_recycler_view)
        val view = activity.findViewById<FrameStickerView>(R.id.sticker_view)
        // Taps the first one-slot frame, so the switch shows as a drop from two slot pairs to one.
        val tapped = loveFrames.indexOfFirst { it.frameSlots.size == 1 }
        // A view holder exists only once the strip has bound that position.
        waitUntil { strip.findViewHolderForAdapterPosition(tapped) != null }
        strip.findViewHolderForAdapterPosition(tapped)!!.itemView.performClick()
        // Both parts are awaited, because the count of one alone could be seen before the new
        // background is in.
        waitUntil { view.frameSlotPairs.size == 1 && view.stickersAdded.any { it is FrameBackgroundImage } }

        // The same scaling as the first-slot test, applied with the tapped frame's own width.
        val x = loveFrames[tapped].frameSlots[0].x * view.width / loveFrames[tapped].width
        assertEquals(x, view.frameSlotPairs[0].frameSlotBackground.trappedRect.centerX(), 1f)
    }

    @Test
    fun aServerErrorForTheStripShowsTheServerErrorSnackbar() {
        // The strip asks for the frames of a category the server does not hold: it answers 404.
        val activity = editor(category = "gone").setup().visible().get()
        // The snackbar is looked for under the window's decor view by the common module's
        // server_error text.
        waitUntil { activity.getString(CommonR.string.server_error) in AppHost.visibleTexts(activity.window.decorView) }
    }

    @Test
    fun losingTheNetworkShowsTheNoInternetSnackbar() {
        val activity = startEditor()
        // Clearing the active network info makes the shadow ConnectivityManager report no
        // connection.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // The broadcast is sent by hand so that anything registered for CONNECTIVITY_ACTION checks
        // the connection again.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitUntil { activity.getString(CommonR.string.no_internet_connection) in AppHost.visibleTexts(activity.window.decorView) }
    }

    /**
     * STATE_EXPANDED on the sheet behind cl_share_screen means the share sheet is open.
     */
    private fun shareState(activity: FrameEditorActivity) =
        BottomSheetBehavior.from(activity.findViewById<View>(R.id.cl_share_screen)).state

    /**
     * Collects the text of every TextView under v, depth first; views that are neither TextView
     * nor ViewGroup add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Clicks save, waits for the share sheet to expand, and returns the stream that received the
     * saved image.
     */
    private fun saveAndWaitForShare(activity: FrameEditorActivity): ByteArrayOutputStream {
        val written = ByteArrayOutputStream()
        // Writes to the MediaStore image URI with id 1 land in written; the save test's first
        // insert on the shadow resolver is expected to get that id.
        shadowOf(activity.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), written)
        activity.findViewById<View>(R.id.btn_save).performClick()
        waitUntil { shareState(activity) == BottomSheetBehavior.STATE_EXPANDED }
        return written
    }

    @Test
    fun saveWithEverySlotFilledWritesTheImageAndOpensTheShareSheet() {
        val activity = startEditor()
        fillSlot(activity, 0)
        fillSlot(activity, 1)
        val written = saveAndWaitForShare(activity)

        // Exactly one MediaStore insert is made for the one save.
        assertEquals(1, shadowOf(activity.contentResolver).insertStatements.size)
        assertTrue(written.size() > 0)
        // The saving overlay must be hidden once the share sheet is up.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cl_loading).visibility)
    }

    @Test
    fun saveWithAnEmptySlotShowsTheSnackbarInstead() {
        val activity = startEditor()
        // No slot is filled, so the save must be refused.
        activity.findViewById<View>(R.id.btn_save).performClick()
        // idle() runs only the main looper's pending tasks, with no extra time passing.
        shadowOf(Looper.getMainLooper()).idle()

        // The add_all_slots text must be on screen in place of a save.
        assertTrue(texts(activity.window.decorView).contains(activity.getString(R.string.add_all_slots)))
        // Nothing was inserted and the share sheet stays closed.
        assertTrue(shadowOf(activity.contentResolver).insertStatements.isEmpty())
        assertFalse(shareState(activity) == BottomSheetBehavior.STATE_EXPANDED)
    }

    @Test
    fun backClosesTheOpenSheetThenAsksBeforeLeavingWork() {
        val activity = startEditor()
        // One filled slot gives the editor work that leaving would lose.
        fillSlot(activity, 0)
        // New text from the text editor opens the text options sheet over the frame.
        activity.onTextClicked(activity.findViewById(R.id.sticker_view))
        // onTextClicked starts the text editor for a result, which is answered with the extra
        // "text" set to "Hi".
        val editor = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(editor.intent, Activity.RESULT_OK, Intent().putExtra("text", "Hi"))
        // A second of looper time lets the text options sheet settle in its new state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val textSheet = BottomSheetBehavior.from(activity.findViewById<View>(R.id.bottom_sheet_layout))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, textSheet.state)

        // The first back press only closes the open sheet and shows no dialog.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(textSheet.state == BottomSheetBehavior.STATE_EXPANDED)
        assertTrue(ShadowDialog.getLatestDialog() == null)

        // The second back press, with work on screen, shows a dialog and leaves the activity
        // running.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
        assertFalse(activity.isFinishing)
    }
}
