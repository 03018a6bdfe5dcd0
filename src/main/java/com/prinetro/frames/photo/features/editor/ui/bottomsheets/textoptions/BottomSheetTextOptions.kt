/*
 * Sets up the text options sheet's two grids: the fixed TEXT_COLORS list and the font names from a
 * FontProvider. Each grid takes its column count from an integer resource and gets an adapter that
 * reports picks to the same text-layer callback. initBottomSheetTexts must run after the sheet
 * layout is part of the activity. Until it runs, both adapter properties stay null, and their
 * setters are private, so only that method fills them.
 */
package com.prinetro.frames.photo.features.editor.ui.bottomsheets.textoptions

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prinetro.frames.photo.features.editor.R
import com.prinetro.frames.photo.features.editor.common.helpers.BottomSheetUIHelper
import com.prinetro.frames.photo.features.editor.common.providers.FontProvider
import com.prinetro.frames.photo.features.editor.ui.text.OnTextLayerCallBack

/**
 * The text options sheet: a colour grid and a font grid, each reporting the pick to the callback.
 */
class BottomSheetTextOptions(
    private val bottomSheetUIHelper: BottomSheetUIHelper
) {
    var colorsAdapter: ColorsAdapter? = null
        private set
    var fontsAdapter: FontsAdapter? = null
        private set

    fun initBottomSheetTexts(activity: Activity, callback: OnTextLayerCallBack) {
        // Looked up inside the sheet: the background colour sheet's items carry the id item_color too.
        val sheet = activity.findViewById<View>(R.id.bottom_sheet_layout)
        val colorsList = sheet.findViewById<RecyclerView>(R.id.item_color)
        colorsList.layoutManager =
            bottomSheetUIHelper.getGridLayoutManager(activity.resources.getInteger(R.integer.colors_row_max))
        colorsAdapter = ColorsAdapter(TEXT_COLORS, activity, callback)
        colorsList.adapter = colorsAdapter

        // One FontProvider supplies both the list of names and the provider object passed to the
        // adapter, so the two come from the same resources.
        val fontProvider = FontProvider(activity.resources)
        val fontsList = sheet.findViewById<RecyclerView>(R.id.item_text)
        fontsList.layoutManager =
            bottomSheetUIHelper.getGridLayoutManager(activity.resources.getInteger(R.integer.fonts_row_max))
        fontsAdapter = FontsAdapter(activity, fontProvider.fontNames, fontProvider, callback)
        fontsList.adapter = fontsAdapter
    }

    companion object {
        /** The text colours offered, as "#RRGGBB". */
        val TEXT_COLORS = arrayOf(
            "#FFFFFF", "#000000", "#9E9E9E", "#F44336", "#E91E63", "#FF9800", "#FFC107", "#FFEB3B",
            "#CDDC39", "#8BC34A", "#4CAF50", "#009688", "#00BCD4", "#03A9F4", "#2196F3", "#3F51B5",
            "#673AB7", "#9C27B0", "#795548", "#607D8B"
        )
    }
}
