/*
 * Exercises FramesCategoriesViewModel against the StandInServer rule, using the real use cases,
 * repositories and mappers, with the APIs and analytics taken from the server. Each test builds a
 * fresh view model and drives it through onCategorySelected or loadMoreFrames. It then calls
 * awaitOnMainLooper with a condition on the state flow and asserts only once that call returns.
 * The cases covered are the category list, one category's frames with their image URLs, a category
 * switch made mid-load, paging of the home's popular frames, and an error reply shown as text.
 */
package com.prinetro.frames.photo.features.frame.presentation.viewmodel

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import com.prinetro.frames.photo.core.domain.usecase.GetFramesCategoriesUseCase
import com.prinetro.frames.photo.core.domain.usecase.GetPopularFramesUseCase
import com.prinetro.frames.photo.core.domain.utils.CoroutineDispatchersProvider
import com.prinetro.frames.photo.core.network.api.FramesCategoriesRepositoryImpl
import com.prinetro.frames.photo.core.network.api.PopularFramesRepositoryImpl
import com.prinetro.frames.photo.core.network.api.StandInServer
import com.prinetro.frames.photo.core.network.api.awaitOnMainLooper
import com.prinetro.frames.photo.core.network.api.model.mapper.ApiFramesCategoriesMapper
import com.prinetro.frames.photo.core.network.api.model.mapper.ApiFramesMapper
import com.prinetro.frames.photo.features.editor.common.services.network.NetworkServiceImpl
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Robolectric with a bare Application gives the view model a real Context and ConnectivityManager,
 * and the app's own Application class is not run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FramesCategoriesViewModelTest {

    /**
     * Being a JUnit rule, the server is set up before and torn down after each test, so no test
     * sees another's requests.
     */
    @get:Rule
    val server = StandInServer()

    /**
     * Wires every test's view model the same way: both use cases share one
     * CoroutineDispatchersProvider, and the network service reads the application context's
     * ConnectivityManager.
     */
    private fun viewModel(): FramesCategoriesViewModel {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val dispatchers = CoroutineDispatchersProvider()
        return FramesCategoriesViewModel(
            GetFramesCategoriesUseCase(
                FramesCategoriesRepositoryImpl(server.framesCategoriesApi(), ApiFramesCategoriesMapper(), ApiFramesMapper(), context),
                dispatchers
            ),
            GetPopularFramesUseCase(PopularFramesRepositoryImpl(server.popularFramesApi(), ApiFramesMapper(), context), dispatchers),
            NetworkServiceImpl(context.getSystemService(ConnectivityManager::class.java)),
            server.analytics()
        )
    }

    @Test
    fun loadsTheCategoriesAndACategorysFramesWithDecryptedImages() {
        val viewModel = viewModel()
        // The test makes no call before this wait, so building the view model is what starts the
        // category load; waiting keeps the assertion from racing it.
        awaitOnMainLooper { viewModel.state.value.categories.isNotEmpty() }
        assertEquals(listOf("nature", "love"), viewModel.state.value.categories.map { it.categoryName })

        // The path keeps its leading slash, and the type "category" picks the category branch,
        // unlike "home" in the paging test.
        viewModel.onCategorySelected("/love", "category")
        awaitOnMainLooper { viewModel.state.value.frames.isNotEmpty() }
        val frames = viewModel.state.value.frames
        assertEquals(listOf("love-10", "love-11", "love-12", "love-13"), frames.map { it.fullSlug })
        // Image paths are expected as absolute URLs on the server's origin, for the background and
        // the thumbnail alike.
        assertEquals("${server.origin}/storage/frames/love_frame.png", frames[0].backgroundPath)
        assertEquals("${server.origin}/storage/frames/love_thumb.png", frames[0].thumbnail)
        // Slot x values come through as floats, 300f and 724f for this frame's two slots, and slot
        // 1 carries its own spot image URL.
        assertEquals(listOf(300f, 724f), frames[0].frameSlots.map { it.x })
        assertEquals("${server.origin}/storage/frames/slot.png", frames[0].frameSlots[1].spotImage)
        // Reading the fetched background's bytes 1 to 3 (the end of copyOfRange is exclusive)
        // checks the PNG signature, whose byte 0 is 0x89 and whose next three spell PNG.
        assertArrayEquals("PNG".toByteArray(), server.fetch(frames[0].backgroundPath).copyOfRange(1, 4))
    }

    /** Another category chosen while one still loads shows only its own frames, which its category also holds. */
    @Test
    fun switchingCategoriesKeepsOnlyTheNewCategorysFrames() {
        val viewModel = viewModel()
        awaitOnMainLooper { viewModel.state.value.categories.isNotEmpty() }
        // The two selections run back to back with no wait, so the nature load is still in flight
        // when love is chosen.
        viewModel.onCategorySelected("/nature", "category")
        viewModel.onCategorySelected("/love", "category")
        // Frames turning non-empty is not enough, because a late nature reply could still land
        // after love's; the next two lines let extra time pass on the main looper.
        awaitOnMainLooper { viewModel.state.value.frames.isNotEmpty() }
        // A deadline 500 ms of wall time ahead; the following wait keeps running the main looper
        // until the clock passes it.
        val settled = System.currentTimeMillis() + 500
        awaitOnMainLooper { System.currentTimeMillis() > settled }

        val love = listOf("love-10", "love-11", "love-12", "love-13")
        assertEquals(love, viewModel.state.value.frames.map { it.fullSlug })
        // The love entry in the category list must hold the same four frames, so the loaded page
        // is written back into its category's listFrames. The ?. calls allow for a null list or
        // null entries.
        assertEquals(love, viewModel.state.value.categories.single { it.categoryName == "love" }.listFrames?.map { it?.fullSlug })
    }

    /** Popular frames come ten a page: 13 frames fill the home in two pages. */
    @Test
    fun loadsPopularFramesPageByPage() {
        val viewModel = viewModel()
        // An empty path with the type "home" selects the popular frames instead of a category.
        viewModel.onCategorySelected("", "home")
        // The first page holds exactly 10 of the 13 frames.
        awaitOnMainLooper { viewModel.state.value.frames.size == 10 }
        // The second page holds the remaining 3, bringing the list to 13.
        viewModel.loadMoreFrames()
        awaitOnMainLooper { viewModel.state.value.frames.size == 13 }
        // IDs 1 to 13 in order show that page two is appended after page one, with no repeat and
        // no gap.
        assertEquals((1..13).toList(), viewModel.state.value.frames.map { it.id })
        assertEquals(13, viewModel.state.value.totalFrames)
    }

    /** A non-2xx reply {"errorCode": N} reaches the screen as "Error code: N". */
    @Test
    fun unknownCategoryShowsTheErrorCode() {
        val viewModel = viewModel()
        // The wait below is for the error field, not for frames, since this reply is expected to
        // fail.
        viewModel.onCategorySelected("/missing", "category")
        awaitOnMainLooper { viewModel.state.value.error != null }
        assertEquals("Error code: 404", viewModel.state.value.error)
        // loading must be reset to false on the failure path too, not only after a success.
        assertEquals(false, viewModel.state.value.loading)
    }
}
