// Stand-in for MyTracker (com.my.tracker:mytracker-sdk), which no registry here serves: initTracker writes the
// tracker id and config to the log and remembers that the tracker runs.
package com.my.tracker;

import android.app.Application;
import android.util.Log;

public final class MyTracker {
    private static final MyTrackerConfig config = new MyTrackerConfig();
    private static String trackerId;

    private MyTracker() {
    }

    public static MyTrackerConfig getTrackerConfig() {
        return config;
    }

    public static synchronized void initTracker(String id, Application application) {
        trackerId = id;
        Log.i("MyTracker", "initTracker: " + id + ", location tracking " + config.isTrackingLocationEnabled());
    }

    public static synchronized boolean isInitialized() {
        return trackerId != null;
    }
}
