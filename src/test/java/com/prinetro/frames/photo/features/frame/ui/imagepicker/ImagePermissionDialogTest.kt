/*
 * Checks that an ImagePermissionDialog does not crash when its activity is recreated. The dialog
 * is added by tag to a created FragmentActivity, the activity's state is saved into a Bundle, and
 * a new activity is created from that Bundle. After the main looper idles, the new fragment
 * manager must hold no fragment under the dialog's tag, so the restored dialog removed itself.
 */
package com.prinetro.frames.photo.features.frame.ui.imagepicker

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImagePermissionDialogTest {

    @Test
    fun aDialogThatItsActivityRecreatesClosesInsteadOfCrashing() {
        // The activities are only created, so the dialog's view (whose layout and texts this tree
        // lacks) is not built; the fragment itself is saved and restored as in a rotation.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        // The listener methods are empty, because only the dialog's life across recreation is
        // under test.
        val dialog = ImagePermissionDialog.newInstance(controller.get(), ImagePermissionsDialogType.GALLERY,
            object : ImagePermissionDialog.ImagePermissionDialogInterface {
                override fun onClickOkButton() {}
                override fun onClickDismissButton() {}
            })
        // commitNow adds the dialog at once, so it can be found by TAG straight after.
        controller.get().supportFragmentManager.beginTransaction().add(dialog, ImagePermissionDialog.TAG).commitNow()
        assertNotNull(controller.get().supportFragmentManager.findFragmentByTag(ImagePermissionDialog.TAG))

        val state = Bundle()
        controller.saveInstanceState(state)
        val recreated = Robolectric.buildActivity(FragmentActivity::class.java).create(state).get()
        // Idling runs the restored fragment's posted work before the check.
        shadowOf(Looper.getMainLooper()).idle()

        // Null means the restored dialog is gone rather than shown again.
        assertNull(recreated.supportFragmentManager.findFragmentByTag(ImagePermissionDialog.TAG))
    }
}
