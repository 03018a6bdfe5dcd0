/*
 * Shows a dialog with a title from a string resource, a progress bar and a percent label. Each
 * showDialog call builds a new dialog, sizes it to the screen width less a padding, fills in the
 * title and the starting progress, then shows it. After that, onProgress updates the bar and
 * label, and dismiss closes the dialog. The view fields stay null until showDialog runs, so
 * earlier onProgress calls do nothing.
 */
package com.prinetro.frames.photo.features.editor.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import com.prinetro.frames.photo.features.editor.R

class ProgressDialog(private val activity: Activity, private val titleId: Int) {

    private var dialog: Dialog? = null
    private var mainTextView: TextView? = null
    private var percentTextView: TextView? = null
    private var progressBar: ProgressBar? = null

    fun showDialog(progress: Int) {
        dialog = Dialog(activity)
        dialog?.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
            setCancelable(true)

            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogView = inflater.inflate(R.layout.dialog_progress_bar, null, false)

            // Инициализация элементов диалога
            mainTextView = dialogView.findViewById<TextView>(R.id.mainTextView)?.apply { textSize = 18f }
            percentTextView = dialogView.findViewById<TextView>(R.id.percent)
            progressBar = dialogView.findViewById(R.id.progressBar)

            setContentView(dialogView)

            // Настройка окна диалога
            window?.apply {
                val displayMetrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                val padding = activity.resources.getDimension(R.dimen.dynamic_feature_progress_dialog_padding)
                // For example, a 1080 px wide screen with 48 px of padding gives a 1032 px wide
                // window.
                val width = displayMetrics.widthPixels - padding.toInt()
                setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawableResource(R.color.transparent)
                setGravity(Gravity.CENTER)
            }

            setupNativeBackButton()
            setTranslates()
            // Runs before show() so the dialog first appears with this progress already set.
            onProgress(progress)
            show()
        }
    }

    fun onProgress(progress: Int) {
        // Values over 100 are ignored, while 45 sets the bar to 45 and the label to 45%.
        if (progress <= 100) {
            val progressText = "$progress%"
            progressBar?.progress = progress
            percentTextView?.text = progressText
        }
    }

    private fun setTranslates(){
        mainTextView?.text = activity.getString(titleId)
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    private fun setupNativeBackButton() {
        // Returns true only for the back key's down event, consuming it before the dialog's
        // default back handling, and other keys pass through.
        dialog?.setOnKeyListener { _, keyCode, event -> 
            event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
        }
    }
}
