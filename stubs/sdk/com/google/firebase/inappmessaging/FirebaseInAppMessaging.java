// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging), which no registry here
// serves. It keeps the impression and dismiss listeners; with no campaign server, no message is ever displayed.
package com.google.firebase.inappmessaging;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();
    private final List<FirebaseInAppMessagingImpressionListener> impressionListeners = new ArrayList<>();
    private final List<FirebaseInAppMessagingDismissListener> dismissListeners = new ArrayList<>();

    private FirebaseInAppMessaging() {
    }

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized void addImpressionListener(FirebaseInAppMessagingImpressionListener listener) {
        impressionListeners.add(listener);
    }

    public synchronized void addDismissListener(FirebaseInAppMessagingDismissListener listener) {
        dismissListeners.add(listener);
    }

    public synchronized void removeAllListeners() {
        impressionListeners.clear();
        dismissListeners.clear();
    }
}
