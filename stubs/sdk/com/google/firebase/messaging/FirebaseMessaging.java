// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): a token comes from Play services,
// which this machine lacks. getToken completes with a token made once per process and writes it to the log.
package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final String token = "local-" + UUID.randomUUID();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        Log.i("FirebaseMessaging", "getToken: " + token);
        return Tasks.forResult(token);
    }
}
