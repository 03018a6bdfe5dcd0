package com.prinetro.frames.photo.features.editor.ui.bottomsheets

import android.app.Application
import android.os.Looper
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prinetro.frames.photo.features.editor.R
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

/** The text options sheet the frame and collage editors share: colour and font picks reach the text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditorSheetsTest {

    private val activity = Robolectric.buildActivity(SheetHostActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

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
        controller.openBottomSheetText(callback, sticker.hexColor, fontProvider.getFontNameFromTypeface(sticker.font))
        idle()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, controller.getState())

        activity.findViewById<RecyclerView>(R.id.item_color).clickItem(3).performClick()
        assertEquals("#F44336", sticker.hexColor)

        val fonts = activity.findViewById<RecyclerView>(R.id.item_text)
        fonts.clickItem(2).findViewById<Button>(R.id.button_text).performClick()
        assertSame(fontProvider.getTypeface(fontProvider.fontNames[2]), sticker.font)

        activity.findViewById<android.view.View>(R.id.close_sheet_btn).performClick()
        idle()
        assertTrue(closed)
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, controller.getState())
    }
}
