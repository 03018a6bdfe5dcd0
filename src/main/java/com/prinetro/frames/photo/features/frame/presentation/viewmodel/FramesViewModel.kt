/*
 * Loads pages of frames for a category into one StateFlow of FramesUiState, and reports each state
 * to a screen through a callback. A fetch moves the state from Initialize, Success or Error to
 * Loading, and then to Success or Error; reloadFrames starts a fetch again.
 * listenOnNetworkReceiver stores an EDITOR_FRAME network callback in onNetworkConnected and
 * registers it, and resetReceiver clears and unregisters it, so they are called in that order.
 */
package com.prinetro.frames.photo.features.frame.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinetro.frames.photo.core.common.presentation.Event
import com.prinetro.frames.photo.core.domain.usecase.GetFramesCategoriesUseCase
import com.prinetro.frames.photo.features.editor.common.services.network.NetworkReceiverService
import com.prinetro.frames.photo.features.editor.common.services.network.utils.NetworkReceiverType
import com.prinetro.frames.photo.features.frame.presentation.mappers.FrameUiMapper
import com.prinetro.frames.photo.features.frame.presentation.states.FrameUiState
import com.prinetro.frames.photo.features.frame.presentation.states.FramesUiState
import com.prinetro.frames.photo.features.frame.ui.FrameEditorActivity
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class FramesViewModel @Inject constructor(
    private val getFramesCategoriesUseCase: GetFramesCategoriesUseCase,
    private val frameUiMapper: FrameUiMapper,
    private val networkReceiver: NetworkReceiverService
) : ViewModel() {

    private val _state = MutableStateFlow<FramesUiState>(FramesUiState.Initialize)
    val state: StateFlow<FramesUiState> = _state.asStateFlow()

    fun getRemoteFrames(category: String) {

        val oldState = state.value

        // While a Loading state is published, or after the last page, nothing is fetched, so
        // repeated triggers do not start overlapping requests.
        if ((oldState is FramesUiState.Success && oldState.isLastPage) || oldState is FramesUiState.Loading)
            return

        _state.update {
            // Coming from Success, the page counters carry forward into Loading; from Initialize
            // or Error, Loading keeps its default values.
            if (oldState is FramesUiState.Success)
                FramesUiState.Loading(oldState.nextPage, oldState.totalPages)
            else FramesUiState.Loading()
        }
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.tag("Extensions.kt").e("$throwable  Fetching frames failed")
            throwable.printStackTrace()
            // The handler runs after the failed coroutine has finished, so this Error update is
            // launched anew and lands after the finally block's update.
            viewModelScope.launch {
                _state.update { FramesUiState.Error(Event(throwable)) }
            }
        }
        val updatedState = state.value
        if (updatedState is FramesUiState.Loading) {
            viewModelScope.launch(errorHandler) {

                var totalPages = 0
                // Each emission overwrites these values, so only the last collected page is
                // published; earlier pages are not merged in.
                var frames: List<FrameUiState> = arrayListOf()
                updatedState.run {
                    try {
                        getFramesCategoriesUseCase.getFramesPerCategory(category, nextPage)
                            .collect { framesModel ->
                                totalPages = framesModel.totalPages
                                frames = frameUiMapper.mapToUiState(framesModel)
                            }
                    } finally {
                        // Publish whatever was collected, even when the request fails
                        _state.update {
                            // An empty result, including a failure before any emission, becomes an
                            // Error with no event; nextPage comes from the Loading receiver of
                            // run.
                            if (frames.isEmpty()) FramesUiState.Error()
                            else FramesUiState.Success(nextPage, totalPages, frames)
                        }
                    }
                }
            }
        }

    }


    private var onNetworkConnected: (Boolean) -> Unit = {}

    fun listenOnNetworkReceiver(
        activity: FrameEditorActivity,
        isConnectedToInternet: (Boolean) -> Unit
    ) {

        // The callback is stored so that resetReceiver can replace it with a no-op.
        onNetworkConnected = { isConnected ->
            isConnectedToInternet.invoke(isConnected)
        }
        networkReceiver.registerNetworkReceiver(
            activity,
            NetworkReceiverType.EDITOR_FRAME,
            onNetworkConnected
        )
    }

    fun resetReceiver() {
        onNetworkConnected = {}
        networkReceiver.unregisterReceiver(NetworkReceiverType.EDITOR_FRAME)
    }

    fun handleState(onStateChanged: (FramesUiState) -> Unit) {
        // Each call adds another collector that lives until the ViewModel is cleared; it gets the
        // current state first, then each later distinct state.
        viewModelScope.launch {
            state.collect {
                onStateChanged.invoke(it)
            }
        }
    }

    fun reloadFrames(currentFrameUIState: FrameUiState?) {
        // A null frame state falls back to an empty category.
        if (_state.value is FramesUiState.Loading || _state.value is FramesUiState.Error)
            getRemoteFrames(currentFrameUIState?.category ?: "")
    }

}
