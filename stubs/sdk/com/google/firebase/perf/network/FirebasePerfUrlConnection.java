// Stand-in for Firebase Performance Monitoring's URL instrumentation (com.google.firebase:firebase-perf), which no
// registry here serves with the API the app calls: the stream and the connection are the plain ones of the URL, so
// the request runs as it would untimed.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
