/*
 * Holds the home screen's state: slider images from a use case mapped to UI models, plus the app
 * language from SharedPreference, each exposed as a read-only StateFlow. Images appear only after
 * loadImagesForSlider is called, and clearFrames empties them again.
 */
package com.prinetro.frames.photo.features.home.presentation

import android.content.Context
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent
import com.prinetro.frames.photo.core.common.utils.SharedPreference
import com.prinetro.frames.photo.core.domain.usecase.GetImagesForSliderUseCase
import com.prinetro.frames.photo.features.home.presentation.mapper.SliderUiMapper
import com.prinetro.frames.photo.features.home.ui.HomeUiState
import com.prinetro.frames.photo.features.home.ui.SliderImageUiModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(

    private val getImagesForSlider: GetImagesForSliderUseCase,
    private val sliderUiMapper: SliderUiMapper,
    private val analyticsService: AnalyticsService,
   @ApplicationContext val context: Context,
) : ViewModel() {

    /**
     * Single mutable source for the UI state; writes go through update with copy, so other fields
     * are kept.
     */
    private val _state = MutableStateFlow(HomeUiState())
    val state: StateFlow<HomeUiState> = _state.asStateFlow()

    // manages language changes ===========
    private val _language = MutableStateFlow(SharedPreference.getAppLanguage(context))
    val language: StateFlow<String> = _language.asStateFlow()

    /**
     * Runs after the property initializers above it, so _language already holds the stored
     * language when the observer starts.
     */
    init {
        observeLanguageChanges()
    }

    private fun observeLanguageChanges() {
        // The collection stays active until viewModelScope is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            // snapshotFlow re-runs this read only when Compose snapshot state read inside it
            // changes.
            snapshotFlow { SharedPreference.getAppLanguage(context) }
                .distinctUntilChanged() // avoid re-emitting same value
                .collect { _language.value = it }
        }
    }

    /**
     * Each call launches another collector, so repeated calls leave several collectors running,
     * each overwriting sliderImages.
     */
    fun loadImagesForSlider() {
        viewModelScope.launch {
            // A null wrapper or null data is skipped and the previous sliderImages stay; each
            // non-null emission replaces the whole list.
            getImagesForSlider().collect { wrapper ->
                wrapper?.data?.let { data ->
                    val uiList = data.map { sliderUiMapper.toUi(it) }
                    onSliderImagesLoaded(uiList)
                }
            }
        }
    }

    private fun onSliderImagesLoaded(list: List<SliderImageUiModel>) {
        _state.update { it.copy(sliderImages = list) }
    }

    fun openFramesLog() {
        // Logs the open-frames event with parameter "source" set to "All".
        analyticsService.logEventWithParameter(AnalyticsEvent.OPEN_FRAMES_SCREEN,"source", "All")
    }

    fun swipeSliderLog() {
        analyticsService.logEvent(AnalyticsEvent.IMAGE_SLIDER_SWIPED)
    }

    /**
     * Empties the slider list; a collector started by loadImagesForSlider can refill it on its
     * next non-null emission.
     */
    fun clearFrames(){
        _state.update { it.copy(sliderImages = emptyList())}
    }

}
