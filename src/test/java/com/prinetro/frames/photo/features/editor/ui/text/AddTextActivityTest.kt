/*
 * Starts AddTextActivity through Robolectric and drives the dialog it shows, found with
 * ShadowDialog.getLatestDialog after the main looper is idled. In the first test, typed text and
 * the done button must finish the activity with RESULT_OK, the text in the result's text extra and
 * the same text in AddTextActivity.textState. In the second test, a launch without a text extra
 * must show an empty field, and the close button must end both the activity and its dialog.
 */
package com.prinetro.frames.photo.features.editor.ui.text

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.prinetro.frames.photo.features.editor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The text editor, started as the frame editor starts it (the app's Hilt graph injects it). */
@RunWith(RobolectricTestRunner::class)
class AddTextActivityTest {

    @Test
    fun typedTextComesBack() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AddTextActivity::class.java).putExtra("text", "")
        val activity = Robolectric.buildActivity(AddTextActivity::class.java, intent).setup().get()
        // Idling lets queued work, such as showing the dialog, run before the latest dialog is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.editText).setText("Happy birthday")
        // The done button is found in the dialog's view tree rather than the activity's, since the
        // editor lives in the dialog.
        dialog.findViewById<ImageView>(R.id.iv_done).performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Happy birthday", shadowOf(activity).resultIntent.getStringExtra("text"))
        // textState is read through the class rather than the activity instance and must hold the
        // confirmed text.
        assertEquals("Happy birthday", AddTextActivity.textState.text)
    }

    /** Started with extras but no text, it opens empty; its close button closes the dialog with the activity. */
    @Test
    fun opensWithoutTextAndClosesItsDialog() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AddTextActivity::class.java).putExtra("other", 1)
        val activity = Robolectric.buildActivity(AddTextActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("", dialog.findViewById<EditText>(R.id.editText).text.toString())
        dialog.findViewById<ImageView>(R.id.iv_close).performClick()

        assertTrue(activity.isFinishing)
        // The dialog must also be dismissed, not only the activity finished.
        assertFalse(dialog.isShowing)
    }
}
