/*
 * Initializes MyTracker with the given id after turning off location tracking.
 */
package com.norbeza.group.android.sdk.ads.networks.mytarget.tracker

import android.app.Application

import com.my.tracker.MyTracker

object MyTrackerSdk {
    fun init(app: Application, id: String) {
        MyTracker.getTrackerConfig().setTrackingLocationEnabled(false)
        MyTracker.initTracker(id, app)
    }
}
