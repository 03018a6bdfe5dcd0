/*
 * Starts the AppLovin SDK for the MAX networks and lets every caller know when to continue. A
 * check-and-set on MaxStatus.isInitializationRunning, made under a lock, lets one caller at a time
 * start. Any caller that finds a run already in progress gets its callback at once. The starting
 * caller first applies verbose logging and test-device ids, which may happen on a worker thread.
 * Then it sets the mediation provider and initializes the SDK. On completion it may open the
 * mediation debugger and, with GDPR enabled, show the consent dialog. Finally it clears the
 * running flag, marks MaxStatus initialized and runs the callback.
 */
package com.norbeza.group.android.sdk.ads.networks.max.helpers

import android.app.Activity
import android.content.Context
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.norbeza.group.android.sdk.ads.core.utils.LogUtil
import com.norbeza.group.android.sdk.ads.networks.max.MaxStatus
import java.io.IOException
import java.util.Collections
import kotlin.collections.listOf

class MaxAdHelper {

    companion object {
        var helper: MaxAdHelper? = null

        /**
         * Creates the shared helper on first read, and every later read returns that same object.
         */
        val instance : MaxAdHelper get() {
            if (helper == null) {
                helper = MaxAdHelper()
            }
            return helper!!
        }
    }

    fun init(activity: Activity, maxInitOptions: MaxInitOptions, onInitialized: () -> Unit) {
        // Reading and setting the flag inside one lock on the class stops two concurrent callers
        // from both seeing it false and both starting initialization.
        val shouldStart = synchronized(MaxAdHelper::class.java) {
            if (!MaxStatus.isInitializationRunning) {
                MaxStatus.isInitializationRunning = true
                true
            } else {
                false
            }
        }
        // A caller that did not start skips to the else branch, where onInitialized runs right
        // away without waiting for the run in progress to finish.
        if (shouldStart) {
            LogUtil.d("MAX", "Initialization started.")
            setTestDeviceAdvertisingIds(activity,
                maxInitOptions.isEnabledVerboseLogging,
                maxInitOptions.adTestingMode) {
                // This runs only after the test-device step calls back, so the provider and the
                // SDK start follow the logging and test-id settings.
                AppLovinSdk.getInstance(activity).mediationProvider = "max"
                AppLovinSdk.getInstance(activity).initializeSdk { configuration ->
                    LogUtil.d("MAX", "Initialization completed.")
                    if (maxInitOptions.isEnabledAdDebugger) {
                        AppLovinSdk.getInstance(activity).showMediationDebugger()
                    }
                    // In every branch below, the running flag is cleared and MaxStatus is marked
                    // initialized before onInitialized runs. This lets the callback see
                    // isAlreadyInitialized as true.
                    if (maxInitOptions.isEnabledGdpr) {
                        // The consent dialog is shown only when consent applies and has not been
                        // given yet. The dialog records the user's choice itself; its callback only
                        // finishes initialization.
                        if (configuration.consentDialogState == AppLovinSdkConfiguration.ConsentDialogState.APPLIES &&
                            !AppLovinPrivacySettings.hasUserConsent(activity)) {
                            AppLovinSdk.getInstance(activity).userService.showConsentDialog (activity) {
                                MaxStatus.isInitializationRunning = false
                                MaxStatus.setAsAlreadyInitialized()
                                onInitialized()
                            }
                        } else {
                            MaxStatus.isInitializationRunning = false
                            MaxStatus.setAsAlreadyInitialized()
                            onInitialized()
                        }
                    } else {
                        MaxStatus.isInitializationRunning = false
                        MaxStatus.setAsAlreadyInitialized()
                        onInitialized()
                    }
                }
            }
        } else {
            onInitialized()
        }
    }

    /**
     * Applies verbose logging, then test-device ids, then calls onTestDeviceAdded. With testing
     * mode off, the callback runs on the caller's thread. With it on, it runs on the worker
     * thread, after the lookup succeeds or fails with one of the three caught exceptions.
     */
    private fun setTestDeviceAdvertisingIds(
        context: Context,
        isEnabledVerboseLogging: Boolean,
        adTestingMode: Boolean,
        onTestDeviceAdded: () -> Unit,
    ) {
        val sdk = AppLovinSdk.getInstance(context)
        sdk.settings.setVerboseLogging(isEnabledVerboseLogging)

        if (!adTestingMode) {
            sdk.settings.testDeviceAdvertisingIds = listOf("")
            onTestDeviceAdded()
        } else {
            // The advertising id lookup blocks, so it runs off the calling thread
            object : Thread() {
                override fun run() {
                    try {
                        val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                        // A null or empty advertising id leaves the test-device list unchanged,
                        // but initialization still goes on.
                        adInfo.id?.let { adId ->
                            if (adId.isNotEmpty()) {
                                AppLovinSdk.getInstance(context).settings.testDeviceAdvertisingIds =
                                    Collections.singletonList(adId)
                            }
                        }
                        onTestDeviceAdded()
                    } catch (exception: IOException) {
                        // Unrecoverable error connecting to Google Play services.
                        exception.message?.let { msg ->
                            exception.localizedMessage?.let { msgLoc -> LogUtil.d(msg, msgLoc) }
                        }
                        onTestDeviceAdded()
                    } catch (exception: GooglePlayServicesRepairableException) {
                        // Recoverable error connecting to Google Play services (e.g., Google Play services is disabled, missing, or out of date).
                        exception.message?.let { msg ->
                            exception.localizedMessage?.let { msgLoc -> LogUtil.d(msg, msgLoc) }
                        }
                        onTestDeviceAdded()
                    } catch (exception: GooglePlayServicesNotAvailableException) {
                        // Google Play services is not available entirely.
                        exception.message?.let { msg ->
                            exception.localizedMessage?.let { msgLoc -> LogUtil.d(msg, msgLoc) }
                        }
                        onTestDeviceAdded()
                    }
                }
            }.start()
        }
    }
}
