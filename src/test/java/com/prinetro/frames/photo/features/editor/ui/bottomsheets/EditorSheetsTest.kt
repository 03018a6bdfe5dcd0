/*
 * Opens the editors' shared bottom sheets inside SheetHostActivity, which inflates each sheet
 * layout into its CoordinatorLayout, and drives them by clicking their real list items. Each test
 * gives the sheet's controller a callback object and checks the BottomSheetBehavior state after
 * opening and after the close or done button. It then checks what the callback received for a text
 * colour, a font or a gradient pick. The main looper is idled after opening and after closing, so
 * queued work runs before the state is read.
 */
package com.prinetro.frames.photo.features.editor.ui.bottomsheets

import android.app.Application
import android.os.Looper
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prinetro.frames.photo.features.editor.R
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.bgcolors.BottomSheetBgColorsController
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.bgcolors.helpers.BgColorType
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.bgcolors.helpers.TabSelector
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.bgcolors.ColorState
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.bgcolors.OnColorLayerCallBack
import com.prinetro.frames.photo.features.editor.common.helpers.BottomSheetUIHelper
import com.prinetro.frames.photo.features.editor.common.providers.FontProvider
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.textoptions.BottomSheetTextOptionsController
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.TextSticker
import com.prinetro.frames.photo.features.editor.ui.text.OnTextLayerCallBack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The sheets the frame and collage editors share: text colour and font, background colour. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditorSheetsTest {

    /**
     * JUnit creates a new test class instance for each test, so each test gets its own host
     * activity.
     */
    private val activity = Robolectric.buildActivity(SheetHostActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns the row's item view rather than clicking it. The !! fails the test if that position
     * has not been laid out, so only rows visible on the first layout can be used.
     */
    private fun RecyclerView.clickItem(position: Int) =
        findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun textColourAndFontChangeThroughTheOptionsSheet() {
        activity.include(R.layout.bottom_sheet_text)
        val fontProvider = FontProvider(activity.resources)
        val sticker = TextSticker(activity).apply { text = "Hello"; resizeText() }
        var closed = false
        // What FrameEditorActivity does with the sheet's picks.
        val callback = object : OnTextLayerCallBack {
            override fun onTextColorChanged(textColor: Int) { sticker.setTextColor(textColor) }
            override fun onFontChanged(typeface: String) { sticker.setFont(fontProvider.getTypeface(typeface)) }
            override fun onTextOptionClosed() { closed = true }
        }
        val controller = BottomSheetTextOptionsController(activity, BottomSheetUIHelper(activity))
        // The sheet receives the sticker's current hex colour and font name, so it starts from the
        // sticker's present values.
        controller.openBottomSheetText(callback, sticker.hexColor, fontProvider.getFontNameFromTypeface(sticker.font))
        idle()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, controller.getState())

        // Colour item 3 is expected to be #F44336. The pick reaches the sticker through
        // onTextColorChanged and setTextColor, and hexColor then reads it back.
        activity.findViewById<RecyclerView>(R.id.item_color).clickItem(3).performClick()
        assertEquals("#F44336", sticker.hexColor)

        val fonts = activity.findViewById<RecyclerView>(R.id.item_text)
        // In font rows the click goes to the inner button_text button, not the row. Position 2
        // must match fontNames[2], so the list is expected in FontProvider's order.
        fonts.clickItem(2).findViewById<Button>(R.id.button_text).performClick()
        // assertSame relies on getTypeface returning the same Typeface instance for a name every
        // time it is called.
        assertSame(fontProvider.getTypeface(fontProvider.fontNames[2]), sticker.font)

        activity.findViewById<android.view.View>(R.id.close_sheet_btn).performClick()
        idle()
        assertTrue(closed)
        // One press on the close button must both report onTextOptionClosed and hide the sheet.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, controller.getState())
    }

    /** The background colour sheet with its colour/gradient tab strip, as the collage editor opens it. */
    @Test
    fun backgroundColourReachesItsCallback() {
        activity.include(R.layout.bottom_sheet_bg_colors)
        val picked = mutableListOf<ColorState>()
        var closedTab = -1
        val callback = object : OnColorLayerCallBack {
            override fun onBottomSheetClosed(tabIndex: Int) { closedTab = tabIndex }
            override fun onColorChanged(color: ColorState) { picked += color }
        }
        val controller = BottomSheetBgColorsController(activity, BottomSheetUIHelper(activity))
        // The sheet opens on tab 1 with a TabSelector of GRADIENT type, and the asserts below
        // expect both the tab strip and the pager to start there.
        controller.openBottomSheet(callback, 1, "#FDD819", TabSelector(BgColorType.GRADIENT, "#FDD819"))
        // Advancing the looper clock by a full second, instead of only running pending work, also
        // lets delayed work run before the sheet state and tab are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, controller.getState())
        assertEquals(1, activity.findViewById<TabLayout>(R.id.tab_bg_colors).selectedTabPosition)

        // The gradients page, where the pager shows its current item.
        val pager = activity.findViewById<ViewPager>(R.id.pager_bg_colors)
        assertEquals(1, pager.currentItem)
        // ViewPager keeps neighbouring pages as children, so the shown page is found as the child
        // whose left edge equals the pager's scroll offset. single() fails if none or several
        // match.
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }.single { it.left == pager.scrollX }
        // The page's first child is taken to be its colour grid.
        val grid = (page as android.view.ViewGroup).getChildAt(0) as RecyclerView
        grid.clickItem(2).performClick()
        // Gradient item 2 is expected to start at #FFF6B7. single() also proves that one click
        // gave exactly one onColorChanged.
        assertEquals("#FFF6B7", picked.single().startColor)
        assertTrue(picked.single().isGradient)

        activity.findViewById<android.view.View>(R.id.done_bg_color_sheet_btn).performClick()
        idle()
        // The done button reports the tab that was open, here 1, when the sheet closes.
        assertEquals(1, closedTab)
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, controller.getState())
    }
}
