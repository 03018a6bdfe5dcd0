/*
 * Loads sticker packs one page at a time and exposes the progress as a StateFlow of
 * StickersPacksUiState. onGetRemoteStickersPacks sets the state to Loading and collects the use
 * case's flow in viewModelScope. It maps each emission to UI states and, when collection ends,
 * publishes Success or Error. Callers observe the state directly or through handleState, and
 * onReset cancels a running request and returns to Initialize.
 */
package com.prinetro.frames.photo.features.editor.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinetro.frames.photo.core.domain.usecase.GetStickersPacksUseCase
import com.prinetro.frames.photo.features.editor.presentation.mappers.StickersPackUiMapper
import com.prinetro.frames.photo.features.editor.presentation.states.StickersPackUiState
import com.prinetro.frames.photo.features.editor.presentation.states.StickersPacksUiState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class StickersPacksViewModel @Inject constructor(
    private val getStickersPacksUseCase: GetStickersPacksUseCase,

    private val stickersPacksUiMapper: StickersPackUiMapper
) : ViewModel() {

    private val _state: MutableStateFlow<StickersPacksUiState> =
        MutableStateFlow(StickersPacksUiState.Initialize)
    val state: StateFlow<StickersPacksUiState> = _state.asStateFlow()

    /**
     * Holds the latest launched request so onReset can cancel it; each new load overwrites it.
     */
    private var requestJob: Job? = null

    fun handleState(onStateChanged: (state: StickersPacksUiState) -> Unit) {
        // Each call adds another collector that lives until the ViewModel is cleared, so two calls
        // invoke both callbacks for every state; StateFlow delivers the current value at once.
        viewModelScope.launch { state.collect { onStateChanged(it) } }
    }

    fun onGetRemoteStickersPacks() {
        val currentState: StickersPacksUiState = _state.value
        // A request already in flight, or a Success on its last page, ends the call here, so
        // repeated triggers start at most one request.
        when (currentState) {
            is StickersPacksUiState.Success -> if (currentState.isLastPage) return
            is StickersPacksUiState.Loading -> return
            StickersPacksUiState.Initialize -> Unit
            is StickersPacksUiState.Error -> Unit
        }

        _state.update {
            // Coming from Success, Loading carries nextPage and totalPages forward; from
            // Initialize or Error it uses Loading's defaults.
            when (currentState) {
                is StickersPacksUiState.Success -> StickersPacksUiState.Loading(
                    nextPage = currentState.nextPage,
                    totalPages = currentState.totalPages
                )

                else -> StickersPacksUiState.Loading()
            }
        }

        (_state.value as? StickersPacksUiState.Loading)?.let { loading ->
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                Timber.tag("Extensions.kt").e("$throwable  ")
                throwable.printStackTrace()
                viewModelScope.launch { }
            }
            requestJob = viewModelScope.launch(exceptionHandler) {
                var mappedStickersPacks: List<StickersPackUiState> = mutableListOf()
                var totalPages: Int = 0

                try {
                    getStickersPacksUseCase(
                        page = loading.nextPage,
                        limit = loading.limit
                    ).collect {
                        // Each emission replaces both values, so only the last one is published.
                        totalPages = it.totalPages
                        mappedStickersPacks = stickersPacksUiMapper.mapToUiState(it)
                    }
                } finally {
                    // The result is published even when the request fails, unless onReset has
                    // cancelled the request.
                    _state.update {
                        // isActive reads the launched coroutine's state; once onReset cancels it,
                        // the current state is returned unchanged.
                        if (!isActive) return@update it
                        // No emission, a thrown exception and an empty page all leave the list
                        // empty and end as Error.
                        if (mappedStickersPacks.isEmpty()) {
                            StickersPacksUiState.Error()
                        } else {
                            // This Success carries only the packs mapped by this request.
                            StickersPacksUiState.Success(
                                currentPage = loading.nextPage,
                                totalPages = totalPages,
                                stickersPacks = mappedStickersPacks.toMutableList()
                            )
                        }
                    }
                }
            }
        }
    }

    fun needToRunFirstRequest(): Boolean {
        // True for Initialize, Loading and Error, so only a finished successful load suppresses
        // the first request.
        return _state.value !is StickersPacksUiState.Success
    }

    /**
     * A request still running is cancelled, and its result no longer replaces Initialize.
     */
    fun onReset() {
        requestJob?.cancel()
        requestJob = null
        _state.update { StickersPacksUiState.Initialize }
    }
}
