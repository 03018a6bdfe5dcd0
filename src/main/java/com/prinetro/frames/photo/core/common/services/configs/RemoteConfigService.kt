/*
 * Loads configuration through a chained sequence and serves typed reads from it. loadConfigs runs
 * the dev-configurator load first; its callback passes the cache flag into the Firebase Remote
 * Config load, whose callback starts the Google CMP flow, and onCompleteListener is handed only to
 * that last step. Every read asks the dev helper whether Firebase Remote Config is enabled and
 * then reads from the Firebase helper or the dev helper. remoteConfigState and googleCmpState are
 * Compose states handed to the helpers and checked by needToUpdateDataAfterCmpChanges.
 */
package com.prinetro.frames.photo.core.common.services.configs

import android.app.Activity
import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.prinetro.frames.photo.core.common.services.ads.cmp.GoogleCmp
import com.prinetro.frames.photo.core.common.services.configs.helpers.LoadDevConfiguratorConfigHelper
import com.prinetro.frames.photo.core.common.services.configs.helpers.LoadFirebaseRemoteConfigHelper
import com.prinetro.frames.photo.core.common.services.configs.utils.ConfigKey
import com.prinetro.frames.photo.core.common.services.configs.utils.RemoteConfigState
import com.prinetro.frames.photo.core.common.services.notification.NotificationService
import com.prinetro.frames.photo.core.common.utils.BuildConfigUtil
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.GoogleCmpStatus

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The suppression covers the casts to the reified T in both get overloads.
 */
@Suppress("UNCHECKED_CAST")
@Singleton
class RemoteConfigService @Inject constructor(
	val loadFirebaseRemoteConfigHelper: LoadFirebaseRemoteConfigHelper,
	val loadDevConfiguratorConfigHelper: LoadDevConfiguratorConfigHelper,
	val googleCmp: GoogleCmp,
	private val notificationService: NotificationService
) {
	/**
	 * Shared timing constants; TWEEN_ANIMATION is an Int while the rest are Long.
	 */
	object Global {
		const val DELAY_ON_CLICK = 500L
		const val DELAY_ON_BACK_CLICK = 2000L
		const val BUTTON_DISAPPEAR_DURATION = 3000L
		const val TWEEN_ANIMATION = 2000
		const val OPEN_DIALOG_DELAY = 100L
	}

	object Headers {
		/**
		 * A process-wide mutable holder on a nested object, shared by every caller rather than
		 * owned by the service instance.
		 */
		var appLang: String = ""
	}

	val remoteConfigState: MutableState<RemoteConfigState> = mutableStateOf(RemoteConfigState.NONE)
	var googleCmpState: MutableState<GoogleCmpStatus> = mutableStateOf(GoogleCmpStatus.NONE)

	fun loadConfigs(activity: Activity, onCompleteListener: () -> Unit) {
		loadDevConfiguratorConfigHelper.loadConfigs(activity) { enableCache ->
			loadFirebaseRemoteConfigHelper.loadConfigs(
				remoteConfigState,
				enableCache
			) {
				// allow is evaluated only when the Firebase load's callback runs, not when
				// loadConfigs is called.
				googleCmp.loadGoogleCmp(activity, allow(ConfigKey.IS_ENABLED_CMP), googleCmpState, false, onCompleteListener)
			}
		}
		// This call does not wait for the load chain; it starts as soon as the chain is set up.
		subscribeOnFirebaseMessagingGetTokenForTesting(activity)
	}

	/**
	 * The source is chosen again on every call, so a change to the dev flag redirects later reads;
	 * the nullable cast lets a missing value come back as null.
	 */
	inline fun <reified T> get(param: ConfigKey): T? {
		val key = param.key()
		return if (loadDevConfiguratorConfigHelper.isEnabledFirebaseRemoteConfig())
			loadFirebaseRemoteConfigHelper.read(key, T::class.java) as T?
		else loadDevConfiguratorConfigHelper.read(key, T::class.java) as T?
	}

	/**
	 * Unlike the ConfigKey overload, this one casts to T itself, so a null read fails when T is a
	 * non-nullable type.
	 */
	inline fun <reified T> get(param: String): T {
		return if (loadDevConfiguratorConfigHelper.isEnabledFirebaseRemoteConfig())
			loadFirebaseRemoteConfigHelper.read(param, T::class.java) as T
		else loadDevConfiguratorConfigHelper.read(param, T::class.java) as T
	}

	fun allow(param: ConfigKey): Boolean {
		val key = param.key()
		return if (loadDevConfiguratorConfigHelper.isEnabledFirebaseRemoteConfig())
			// The boxed Boolean class lets read return null; comparing with true turns both null
			// and false into false.
			loadFirebaseRemoteConfigHelper.read(key, Boolean::class.javaObjectType) == true
		else return loadDevConfiguratorConfigHelper.read(key, Boolean::class.javaObjectType) == true
	}

	fun isEnabledAdTestingMode(): Boolean {
		return loadDevConfiguratorConfigHelper.isEnabledAdTestingMode()
	}

	fun isEnabledAdDebugger(): Boolean {
		return loadDevConfiguratorConfigHelper.isEnabledAdDebugger()
	}

	/**
	 * Does nothing outside dev mode; otherwise both token subscriptions receive the same two copy
	 * flags.
	 */
	private fun subscribeOnFirebaseMessagingGetTokenForTesting(mContext: Context) {
		if (BuildConfigUtil.isDevMode()) {
			loadFirebaseRemoteConfigHelper.subscribeOnFirebaseInstanceToken(
				mContext,
				loadDevConfiguratorConfigHelper.isEnabledTokenCopy(),
				loadDevConfiguratorConfigHelper.isEnabledABTokenCopy()
			)
			notificationService.subscribeOnFirebaseMessagingToken(
				mContext,
				loadDevConfiguratorConfigHelper.isEnabledTokenCopy(),
				loadDevConfiguratorConfigHelper.isEnabledABTokenCopy()
			)
		}
	}

	fun isGoogleCMPRequired(activity: Activity): Boolean {
		return googleCmp.isGoogleCMPRequired(activity)
	}

	/**
	 * True while config is still loading or for any listed CMP status; NONE and any status not
	 * listed give false.
	 */
	fun needToUpdateDataAfterCmpChanges(): Boolean {
		return remoteConfigState.value == RemoteConfigState.LOADING ||
				googleCmpState.value == GoogleCmpStatus.DISMISS ||
				googleCmpState.value == GoogleCmpStatus.SHOW ||
				googleCmpState.value == GoogleCmpStatus.ALREADY_ACCEPTED ||
				googleCmpState.value == GoogleCmpStatus.NOT_REQUIRED ||
				googleCmpState.value == GoogleCmpStatus.IS_DISABLED ||
				googleCmpState.value == GoogleCmpStatus.AUTO_REQUEST ||
				googleCmpState.value == GoogleCmpStatus.MANUAL_REQUEST ||
				googleCmpState.value == GoogleCmpStatus.NOT_TIME_TO_SHOW
	}
}
