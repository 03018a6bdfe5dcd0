/*
 * Shows a banner ad slot in Compose by embedding a FrameLayout, built by getAdFrameLayout, through
 * AndroidView, and starts loading ads once consent allows it. The caller owns frameLayoutCache and
 * alreadyInitialized, so they persist across recompositions and can be shared with the layout
 * helper. The load runs in a LaunchedEffect keyed on cmpState.value, so each change in consent
 * status re-checks whether ads may be requested. The ad is built through the OOKAdsSdk builder
 * chain and loaded at most once, guarded by alreadyInitialized.
 */
package com.norbeza.group.android.sdk.ads.networks.ook.banner.ui

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.norbeza.group.android.sdk.ads.OOKAdsSdk
import com.norbeza.group.android.sdk.ads.core.dto.BannerAdDTO
import com.norbeza.group.android.sdk.ads.core.interfaces.BannerAdListener
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.GoogleCmpStatus
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.GoogleCmpUtil
import com.norbeza.group.android.sdk.ads.networks.ook.banner.helpers.FramLayoutParams
import com.norbeza.group.android.sdk.ads.networks.ook.banner.helpers.getAdFrameLayout

@Composable
fun OOKAdView(
    id: Int,
    key: String,
    frameLayoutCache: MutableState<FrameLayout?>,
    alreadyInitialized: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    activity: Activity,
    list: List<BannerAdDTO>?,
    height: Dp = 90.dp,
    backgroundColor: String,
    placeholderImage: Int,
    isEnabledVerboseLogging: Boolean = false,
    adTestingMode: Boolean = false,
    callBack: BannerAdListener? = null,
    isEnabledGdpr:Boolean,
    isEnabledAdDebugger:Boolean,
    isEnabledMaxAutoRefresh:Boolean = false,
    cmpState: MutableState<GoogleCmpStatus>
) {
    // A null list renders no view and never triggers a load.
    if (list == null) return

    // The view is given a fixed height, centred within that height, and stretched to the full
    // available width.
    val actualModifier = modifier
        .height(height)
        .wrapContentSize(Alignment.Center)
        .fillMaxWidth()
    AndroidView(
        factory = remember(id, frameLayoutCache, alreadyInitialized, backgroundColor, placeholderImage, height) {
            { context: Context ->
                context.getAdFrameLayout(id, frameLayoutCache, alreadyInitialized, FramLayoutParams(backgroundColor, placeholderImage, height))
            }
        },
        modifier = actualModifier
    )
    // Load the banner once, as soon as the consent state allows requesting ads
    LaunchedEffect(cmpState.value) {
        // If consent does not yet allow ads, nothing happens, and the next cmpState change
        // retries. Once a load has started, the flag blocks any repeat.
        if (!alreadyInitialized.value && GoogleCmpUtil.canRequestAds) {
            val ads = OOKAdsSdk.initOOKBannerAd(activity, list)
                .setAdTestingMode(adTestingMode)
                .enableGdprDialog(isEnabledGdpr)
                .enableMaxAutoRefresh(isEnabledMaxAutoRefresh)
                .enableAdDebugger(isEnabledAdDebugger)
                .setVerboseLogging(isEnabledVerboseLogging)
            // The raw dp number is passed rather than pixels, for example 90.dp gives 90.
            ads.load(id, key, height = height.value.toInt(), listener = callBack)
            // The flag is set right after load is called, not when the ad arrives, so a failed
            // load is not retried here.
            alreadyInitialized.value = true
        }
    }
}
