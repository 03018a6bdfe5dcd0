/*
 * Composes a banner ad only when the view model allows it, inside a centred box sized from the
 * banner height and margin. Slots, listener and debug, testing and GDPR flags come from AdViewVM.
 * The cached frame layout and initialized flag are passed on as the service's MutableState
 * objects, so they outlive this composition.
 */
package com.prinetro.frames.photo.core.common.ui.components.bannerAd

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.prinetro.frames.photo.core.common.R
import com.prinetro.frames.photo.core.common.services.ads.utils.AdKey
import com.prinetro.frames.photo.core.common.utils.BuildConfigUtil
import com.norbeza.group.android.sdk.ads.networks.ook.banner.ui.OOKAdView

@Composable
fun AdView(
    layoutId: Int,
    modifier: Modifier = Modifier,
    activity: Activity,
    adKey: AdKey,
    height: Dp = 90.dp,
    marginBottom: Dp = 0.dp,
    vm: AdViewVM = hiltViewModel(),
) {
    // Nothing is composed, not even an empty box, unless needToShowAd returns true, and the check
    // runs again on every recomposition.
    if (vm.needToShowAd()) {
        // The box gets the padded height, for example 90dp with marginBottom 10dp gives 110dp,
        // while the ad view inside keeps the plain height and is centred.
        Box(
            modifier = Modifier.height(
                vm.getBoxBannerAdHeight(
                    height,
                    marginBottom
                )
            ),
            contentAlignment = Alignment.Center
        ) {
            // Only the key given to the view is lower-cased; the slot and callback lookups below
            // use adKey.name unchanged.
            val provider = adKey.name.lowercase()
            OOKAdView(
                id = layoutId,
                key = provider,
                frameLayoutCache = vm.adFrameLayout,
                alreadyInitialized = vm.alreadyInitialized,
                modifier = modifier,
                activity = activity,
                list = vm.getBannerAdSlots(adKey),
                height = height,
                backgroundColor = "#FFFFFF",
                placeholderImage = R.drawable.ic_banner_ad_label,
                isEnabledVerboseLogging = BuildConfigUtil.isDevMode(),
                adTestingMode = vm.isEnabledAdTestingMode(),
                callBack = vm.getBannerAdsCallback(adKey),
                isEnabledGdpr = vm.isEnabledGDPR(),
                isEnabledAdDebugger = vm.isEnabledAdDebugger(),
                cmpState = vm.config.googleCmpState,
            )
        }
    }
}
