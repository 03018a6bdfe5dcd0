// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// Consent answers "not required" (no consent form is needed, ads may be requested), unless the system property
// "ump.consent" is "required": then, as for a user who must consent, the update reports consent REQUIRED with a form
// available, ads may not be requested, and privacy options are required; the consent form or the privacy options
// form, when asked for, is dismissed without error and leaves consent OBTAINED. Forms are dismissed on the main thread.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static StandInConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) consentInformation = new StandInConsentInformation();
        return consentInformation;
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        dismiss(activity, listener);
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        dismiss(activity, listener);
    }

    private static void dismiss(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        StandInConsentInformation info = (StandInConsentInformation) getConsentInformation(activity);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (info.required() && info.status != ConsentInformation.ConsentStatus.UNKNOWN) {
                info.status = ConsentInformation.ConsentStatus.OBTAINED;
            }
            listener.onConsentFormDismissed(null);
        });
    }

    private static final class StandInConsentInformation implements ConsentInformation {
        /** What the last update and forms left, for a user who must consent. */
        private volatile int status = ConsentStatus.UNKNOWN;

        boolean required() {
            return "required".equals(System.getProperty("ump.consent"));
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (status == ConsentStatus.UNKNOWN) status = ConsentStatus.REQUIRED;
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }

        @Override
        public int getConsentStatus() {
            return required() ? status : ConsentStatus.NOT_REQUIRED;
        }

        @Override
        public boolean canRequestAds() {
            return !required() || status == ConsentStatus.OBTAINED;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return required();
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return required() ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        }

        @Override
        public void reset() {
            status = ConsentStatus.UNKNOWN;
        }
    }
}
