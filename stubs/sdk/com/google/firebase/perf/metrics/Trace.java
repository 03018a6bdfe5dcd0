// Stand-in for Firebase Performance Monitoring's Trace (com.google.firebase:firebase-perf): times the span between
// start and stop, writes it to the log on stop and adds it to the sent traces of FirebasePerformance.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import java.util.List;

public class Trace {
    private static final String TAG = "FirebasePerformance";
    private final String name;
    private final List<Trace> sent;
    private long startMs = -1;
    private long durationMs = -1;

    public Trace(String name, List<Trace> sent) {
        this.name = name;
        this.sent = sent;
    }

    public void start() {
        if (startMs >= 0) {
            Log.w(TAG, "Trace '" + name + "' has already started");
            return;
        }
        startMs = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startMs < 0 || durationMs >= 0) {
            Log.w(TAG, "Trace '" + name + "' has not been started or has already stopped");
            return;
        }
        durationMs = SystemClock.elapsedRealtime() - startMs;
        Log.i(TAG, "Trace '" + name + "': " + durationMs + " ms");
        sent.add(this);
    }

    public String getName() {
        return name;
    }

    /** Milliseconds between start and stop; -1 until stopped. */
    public long getDurationMs() {
        return durationMs;
    }
}
