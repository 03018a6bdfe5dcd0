/*
 * Checks FramesViewModel, which backs the editor's frames list, against the StandInServer rule,
 * using the real use case, mapper and network receiver. The test asks for the nature category and
 * waits until the state is FramesUiState.Success. It then checks the nine frames and their
 * thumbnail URL. A repeat request for the same category must then leave the state object untouched
 * and send nothing to the server.
 */
package com.prinetro.frames.photo.features.frame.presentation.viewmodel

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import com.prinetro.frames.photo.core.domain.usecase.GetFramesCategoriesUseCase
import com.prinetro.frames.photo.core.domain.utils.CoroutineDispatchersProvider
import com.prinetro.frames.photo.core.network.api.FramesCategoriesRepositoryImpl
import com.prinetro.frames.photo.core.network.api.StandInServer
import com.prinetro.frames.photo.core.network.api.awaitOnMainLooper
import com.prinetro.frames.photo.core.network.api.model.mapper.ApiFramesCategoriesMapper
import com.prinetro.frames.photo.core.network.api.model.mapper.ApiFramesMapper
import com.prinetro.frames.photo.features.editor.common.services.network.NetworkReceiverServiceImpl
import com.prinetro.frames.photo.features.editor.common.services.network.NetworkServiceImpl
import com.prinetro.frames.photo.features.frame.presentation.mappers.FrameUiMapper
import com.prinetro.frames.photo.features.frame.presentation.states.FramesUiState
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
class FramesViewModelTest {

    /**
     * The server is new for each test, so its request log starts empty, and the count of one
     * checked at the end depends on that.
     */
    @get:Rule
    val server = StandInServer()

    /** The editor's frames list: the nine nature frames fill one page, so no second page is asked for. */
    @Test
    fun loadsACategorysFramesAndStopsAtTheLastPage() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The single request counted at the end shows that building this view model asks the
        // server for nothing by itself.
        val viewModel = FramesViewModel(
            GetFramesCategoriesUseCase(
                FramesCategoriesRepositoryImpl(server.framesCategoriesApi(), ApiFramesCategoriesMapper(), ApiFramesMapper(), context),
                CoroutineDispatchersProvider()
            ),
            FrameUiMapper(),
            NetworkReceiverServiceImpl(NetworkServiceImpl(context.getSystemService(ConnectivityManager::class.java)))
        )
        // The category is passed by bare name, without the leading slash that onCategorySelected
        // takes.
        viewModel.getRemoteFrames("nature")
        awaitOnMainLooper { viewModel.state.value is FramesUiState.Success }
        val success = viewModel.state.value as FramesUiState.Success
        assertEquals((1..9).map { "nature-$it" }, success.frames.map { it.fullSlug })
        assertEquals("${server.origin}/storage/frames/nature_thumb.png", success.frames[0].thumbnail)
        // Nine frames fit in one page, so the first reply already sets isLastPage.
        assertTrue(success.isLastPage)

        // Once isLastPage is set, a second call for the same category must return without loading.
        viewModel.getRemoteFrames("nature")
        // assertSame, not assertEquals: the very same Success object must remain, which proves no
        // new state was emitted, even one with equal content.
        assertSame(success, viewModel.state.value)
        // One request in total means the second call never reached the server.
        assertEquals(1, server.stub.requests().size)
    }
}
