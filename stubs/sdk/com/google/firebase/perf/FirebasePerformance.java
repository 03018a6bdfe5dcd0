// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf): the line served here no longer
// has the perf.ktx API the app calls. newTrace makes a Trace that times itself and, when stopped, writes its
// duration to the log and keeps it among the sent traces.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();
    private final List<Trace> sent = Collections.synchronizedList(new ArrayList<>());

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName, sent);
    }

    /** The traces stopped (and so sent) so far, oldest first. */
    public List<Trace> getSentTraces() {
        synchronized (sent) {
            return new ArrayList<>(sent);
        }
    }
}
