/*
 * Starts the MyTracker SDK with a key read from the myTracker string resource; as a singleton, one
 * instance serves the whole app, and init needs an Application.
 */
package com.prinetro.frames.photo.core.common.services.ads.myTracker

import android.app.Application
import com.prinetro.frames.photo.core.common.R
import com.norbeza.group.android.sdk.ads.networks.mytarget.tracker.MyTrackerSdk
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MyTracker @Inject constructor() {
    fun init(application: Application) {
        MyTrackerSdk.init(application, application.getString(R.string.myTracker))
    }
}
