/*
 * Wires StickersPacksViewModel to the real GetStickersPacksUseCase, repository and mappers, using
 * the API that the StandInServer rule provides, and checks paging over two calls. The first call
 * loads page one and must end in Success with both packs in server order, flagged as the last
 * page. The second call must leave the state object untouched. The server stub's request log then
 * proves that exactly one HTTP request went out.
 */
package com.prinetro.frames.photo.features.editor.presentation.viewmodel

import android.app.Application
import com.prinetro.frames.photo.core.domain.usecase.GetStickersPacksUseCase
import com.prinetro.frames.photo.core.domain.utils.CoroutineDispatchersProvider
import com.prinetro.frames.photo.core.network.api.StandInServer
import com.prinetro.frames.photo.core.network.api.StickersPacksRepositoryImpl
import com.prinetro.frames.photo.core.network.api.awaitOnMainLooper
import com.prinetro.frames.photo.core.network.api.model.mapper.ApiStickersPackMapper
import com.prinetro.frames.photo.features.editor.presentation.mappers.StickersPackUiMapper
import com.prinetro.frames.photo.features.editor.presentation.states.StickersPacksUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StickersPacksViewModelTest {

    @get:Rule
    val server = StandInServer()

    /** Both packs fit the first page of eight, so it is the last one and no second request goes out. */
    @Test
    fun loadsTheStickerPacksAndStopsAtTheLastPage() {
        val viewModel = StickersPacksViewModel(
            GetStickersPacksUseCase(
                StickersPacksRepositoryImpl(server.stickersPacksApi(), ApiStickersPackMapper()),
                CoroutineDispatchersProvider()
            ),
            StickersPackUiMapper()
        )
        viewModel.onGetRemoteStickersPacks()
        // The load completes asynchronously, so the state is not Success right after the call;
        // awaitOnMainLooper keeps waiting until the condition holds.
        awaitOnMainLooper { viewModel.state.value is StickersPacksUiState.Success }
        val success = viewModel.state.value as StickersPacksUiState.Success
        assertEquals(listOf("hearts", "stars"), success.stickersPacks.map { it.identifier })
        assertEquals(listOf("stickers/star_blue.png", "stickers/star_cyan.png"), success.stickersPacks[1].stickers.map { it.image })
        assertTrue(success.isLastPage)

        viewModel.onGetRemoteStickersPacks()
        // assertSame checks identity rather than equality, so even an equal but newly emitted
        // Success after the second call would fail.
        assertSame(success, viewModel.state.value)
        // The log holds only the page 1 request with limit 8; a request for page 2 would show up
        // as a second entry.
        assertEquals(listOf("/v0/frames/get-stickers?page=1&limit=8"), server.stub.requests())
    }
}
