// Stand-in for MyTracker's configuration (com.my.tracker:mytracker-sdk), which no registry here serves.
package com.my.tracker;

public final class MyTrackerConfig {
    private boolean trackingLocationEnabled = true;

    public MyTrackerConfig setTrackingLocationEnabled(boolean enabled) {
        trackingLocationEnabled = enabled;
        return this;
    }

    public boolean isTrackingLocationEnabled() {
        return trackingLocationEnabled;
    }
}
