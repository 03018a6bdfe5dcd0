package com.prinetro.frames.photo.core.network.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.prinetro.frames.photo.core.domain.usecase.GetImagesForSliderUseCase
import com.prinetro.frames.photo.core.domain.utils.CoroutineDispatchersProvider
import com.prinetro.frames.photo.core.network.api.queries.ImagesApi
import com.prinetro.frames.photo.features.home.presentation.mapper.SliderUiMapper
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
class SliderImagesRepositoryImplTest {

    @get:Rule
    val server = StandInServer()

    @Test
    fun loadsTheSlidesWithDecryptedImages() = runBlocking {
        val slides = GetImagesForSliderUseCase(
            SliderImagesRepositoryImpl(server.api(ImagesApi::class.java), ApplicationProvider.getApplicationContext()),
            CoroutineDispatchersProvider()
        ).invoke().first().data!!.map { SliderUiMapper().toUi(it) }
        assertEquals(listOf("nature", "love"), slides.map { it.categoryId })
        assertEquals("${server.origin}/storage/slider/nature_slide.png", slides[0].imagePath)
    }
}
