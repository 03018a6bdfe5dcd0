package com.prinetro.frames.photo.core.network.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.prinetro.frames.photo.core.domain.model.FramesListDomainModel
import com.prinetro.frames.photo.core.domain.usecase.GetFramesCategoriesUseCase
import com.prinetro.frames.photo.core.domain.utils.CoroutineDispatchersProvider
import com.prinetro.frames.photo.core.network.api.model.mapper.ApiFramesCategoriesMapper
import com.prinetro.frames.photo.core.network.api.model.mapper.ApiFramesMapper
import com.prinetro.frames.photo.core.network.api.queries.FramesCategoriesApi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FramesCategoriesRepositoryImplTest {

    @get:Rule
    val server = StandInServer()

    private fun useCase() = GetFramesCategoriesUseCase(
        FramesCategoriesRepositoryImpl(
            server.api(FramesCategoriesApi::class.java),
            ApiFramesCategoriesMapper(),
            ApiFramesMapper(),
            ApplicationProvider.getApplicationContext()
        ),
        CoroutineDispatchersProvider()
    )

    @Test
    fun loadsTheCategories() = runBlocking {
        val categories = useCase().invoke().first().framesCategories
        assertEquals(listOf("nature", "love"), categories.map { it.categoryName })
        assertEquals(listOf("Nature", "Love"), categories.map { it.title })
    }

    /** Image fields arrive encrypted; the mapper decrypts them onto the storage base. */
    @Test
    fun loadsACategoryPageWithDecryptedImagePaths() = runBlocking {
        val page = useCase().getFramesPerCategory("love", 1).first()
        assertEquals(4, page.totalFrames)
        assertEquals(1, page.totalPages)
        val frame = page.frames.first()
        assertEquals("love", frame.category)
        assertEquals("love-10", frame.fullSlug)
        assertEquals("${server.origin}/storage/frames/love_frame.png", frame.backgroundPath)
        assertEquals("${server.origin}/storage/frames/love_thumb.png", frame.thumbnail)
        assertEquals(listOf(300f, 724f), frame.frameSlots.map { it.x })
        assertEquals("${server.origin}/storage/frames/slot.png", frame.frameSlots[0].spotImage)
        val png = server.fetch(frame.backgroundPath).copyOfRange(1, 4)
        assertArrayEquals("PNG".toByteArray(), png)
    }

    /**
     * A non-2xx reply {"errorCode": N}: the flow fails with "Error code: N". The empty page the
     * repository emits before failing may be dropped by flowOn's channel when the failure cancels
     * it, so only "no real page" is checked.
     */
    @Test
    fun unknownCategoryFailsWithTheErrorCode() = runBlocking {
        var failure: Throwable? = null
        val emitted = useCase().getFramesPerCategory("missing", 1).catch { failure = it }.toList()
        assertTrue(emitted.all { it == FramesListDomainModel() })
        assertEquals("Error code: 404", failure?.message)
    }
}
