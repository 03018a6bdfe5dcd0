package com.prinetro.frames.photo.core.network.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.prinetro.frames.photo.core.domain.usecase.GetPopularFramesUseCase
import com.prinetro.frames.photo.core.domain.utils.CoroutineDispatchersProvider
import com.prinetro.frames.photo.core.network.api.model.mapper.ApiFramesMapper
import com.prinetro.frames.photo.core.network.api.queries.PopularFramesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PopularFramesRepositoryImplTest {

    @get:Rule
    val server = StandInServer()

    /** Pages of ten: 13 frames give 10, then 3, then none past the end. */
    @Test
    fun loadsPopularFramesPageByPageToTheEnd() = runBlocking {
        val useCase = GetPopularFramesUseCase(
            PopularFramesRepositoryImpl(
                server.api(PopularFramesApi::class.java),
                ApiFramesMapper(),
                ApplicationProvider.getApplicationContext()
            ),
            CoroutineDispatchersProvider()
        )
        val pages = (1..3).map { useCase.invoke(it, "", "").first() }
        assertEquals(listOf(10, 3, 0), pages.map { it.frames.size })
        assertEquals(listOf(2, 2, 2), pages.map { it.totalPages })
        assertEquals(13, pages[0].totalFrames)
        assertEquals((1..13).toList(), pages.flatMap { it.frames }.map { it.id })
    }
}
