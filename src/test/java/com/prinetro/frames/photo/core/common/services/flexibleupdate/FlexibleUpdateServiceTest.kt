/*
 * Takes the flexible update service built by FlexibleUpdateModule through setup, an update-info
 * check and teardown on a Robolectric activity. The info task is read from the service's own
 * appUpdateManager after setup. The main looper is idled before and after that read, so the task
 * has completed when it is inspected.
 */
package com.prinetro.frames.photo.core.common.services.flexibleupdate

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.prinetro.frames.photo.core.common.services.dispatcher.DispatcherProviderImpl
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.InstallErrorCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlexibleUpdateServiceTest {

    @Test
    fun setsUpChecksAndTearsDownWithThePlayUpdateManager() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Built the way the app's module provides it, with the real dispatcher provider.
        val service = FlexibleUpdateModule.provideFlexibleUpdateService(activity.applicationContext, DispatcherProviderImpl())

        service.setupFlexibleUpdate(activity)
        shadowOf(Looper.getMainLooper()).idle()
        // appUpdateInfo returns a task; the idle below runs the main looper before its outcome is
        // read.
        val info = service.appUpdateManager.appUpdateInfo
        shadowOf(Looper.getMainLooper()).idle()
        // No Play Store here: the update check fails, so no update flow starts.
        assertTrue(info.isComplete && !info.isSuccessful)
        // The cast requires the failure to be an InstallException, and its error code is compared
        // exactly.
        assertEquals(InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND, (info.exception as InstallException).errorCode)
        // Called after a failed check; the test passes only if teardown does not throw.
        service.onDestroyFlexibleUpdate()
    }
}
