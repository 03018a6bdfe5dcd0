/*
 * Models the paged sticker-pack list as one of four states: not started, a loaded page with its
 * packs, a page request in progress, or a failure.
 */
package com.prinetro.frames.photo.features.editor.presentation.states

import com.prinetro.frames.photo.core.common.presentation.Event

sealed class StickersPacksUiState {
    data object Initialize : StickersPacksUiState()
    data class Success (
        val currentPage: Int = 1,
        val totalPages: Int = 0,
        val stickersPacks: MutableList<StickersPackUiState> = mutableListOf(),
    ) : StickersPacksUiState() {
        val nextPage get() = currentPage + 1
        /**
         * Uses exact equality, so with the defaults currentPage 1 and totalPages 0 this is false.
         */
        val isLastPage get() = currentPage == totalPages
    }
    data class Loading (
        val nextPage: Int = 1,
        val totalPages: Int = 0,
        val limit: Int = 8,
    ) : StickersPacksUiState()
    data class Error(val failure: Event<Throwable>? = null) : StickersPacksUiState()
}
