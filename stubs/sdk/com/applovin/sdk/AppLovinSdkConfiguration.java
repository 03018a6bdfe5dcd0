// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), which no registry here serves.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
    ConsentDialogState getConsentDialogState();

    enum ConsentDialogState {
        UNKNOWN,
        APPLIES,
        DOES_NOT_APPLY
    }
}
