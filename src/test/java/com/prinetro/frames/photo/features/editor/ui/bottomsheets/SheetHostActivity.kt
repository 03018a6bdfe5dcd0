package com.prinetro.frames.photo.features.editor.ui.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.app.Activity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.prinetro.frames.photo.app.R as AppR

/** A screen holding the editors' sheets as the editor layouts include them, for the sheet tests. */
class SheetHostActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(AppR.style.Theme_App_Editor)
        super.onCreate(savedInstanceState)
        setContentView(CoordinatorLayout(this).apply { id = android.R.id.custom })
    }

    fun include(layout: Int) {
        LayoutInflater.from(this).inflate(layout, findViewById(android.R.id.custom), true)
    }
}
