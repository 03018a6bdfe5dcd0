/*
 * Handles the interstitial button's clicks. Each call launches a coroutine in the view model's
 * scope. That coroutine passes a callback and the activity's local class name to the injected ad
 * service's show method.
 */
package com.prinetro.frames.photo.core.common.ui.components.interstitialBtn

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinetro.frames.photo.core.common.services.ads.interstitial.InterstitialAdService
import com.prinetro.frames.photo.core.common.services.ads.interstitial.InterstitialAdServiceImpl
import com.prinetro.frames.photo.core.common.services.ads.interstitial.utils.AdActionType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class InterstitialViewModel @Inject constructor(
    private val interstitialAdService: InterstitialAdService
) : ViewModel(){

    fun onClick(activity: Activity){
        // The launched coroutine is cancelled when the view model is cleared.
        viewModelScope.launch {
            interstitialAdService.show(object : InterstitialAdServiceImpl.InterstitialCallBack{
                // The callback ignores the action type, so nothing follows once the ad flow
                // reports back.
                override fun goNext(adActionType: AdActionType){
                }
            }, activity.localClassName)
        }
    }
}
