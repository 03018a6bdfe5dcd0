/*
 * Models the states of a paged frame list: not yet started, loading a given page, a page loaded,
 * or a failure wrapped in an Event.
 */
package com.prinetro.frames.photo.features.frame.presentation.states

import com.prinetro.frames.photo.core.common.presentation.Event

sealed class FramesUiState {
    data object Initialize : FramesUiState()

    data class Loading(
        val nextPage: Int = 1,
        val totalPages: Int = 0,
        val limit: Int = 8
    ) : FramesUiState()

    data class Success(
        val currentPage: Int = 1,
        val totalPages: Int = 0,
        val frames: List<FrameUiState> = ArrayList()
    ) : FramesUiState() {
        /**
         * Page after the loaded one; currentPage 2 gives 3.
         */
        val nextPage: Int get() = currentPage + 1
        val isLastPage: Boolean get() = currentPage == totalPages
    }

    data class Error(
        val failure: Event<Throwable?>? = null
    ) : FramesUiState()
}
