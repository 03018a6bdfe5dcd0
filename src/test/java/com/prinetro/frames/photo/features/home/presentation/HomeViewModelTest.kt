/*
 * Checks HomeViewModel's slider load against the StandInServer rule. loadImagesForSlider runs the
 * real use case and repository, with SliderUiMapper shaping the result. Once sliderImages fill in,
 * the slides must come in the server's order, nature then love, and the image path must be an
 * absolute URL under the server origin's /storage/slider/.
 */
package com.prinetro.frames.photo.features.home.presentation

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.prinetro.frames.photo.core.domain.usecase.GetImagesForSliderUseCase
import com.prinetro.frames.photo.core.domain.utils.CoroutineDispatchersProvider
import com.prinetro.frames.photo.core.network.api.SliderImagesRepositoryImpl
import com.prinetro.frames.photo.core.network.api.StandInServer
import com.prinetro.frames.photo.core.network.api.awaitOnMainLooper
import com.prinetro.frames.photo.features.home.presentation.mapper.SliderUiMapper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {

    @get:Rule
    val server = StandInServer()

    /** The slides' encrypted backgrounds are decrypted onto the storage base. */
    @Test
    fun loadsTheSliderImages() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The view model takes analytics from the server rule and the application context
        // directly, beside its use case and mapper.
        val viewModel = HomeViewModel(
            GetImagesForSliderUseCase(SliderImagesRepositoryImpl(server.imagesApi(), context), CoroutineDispatchersProvider()),
            SliderUiMapper(),
            server.analytics(),
            context
        )
        viewModel.loadImagesForSlider()
        awaitOnMainLooper { viewModel.state.value.sliderImages.isNotEmpty() }
        val slides = viewModel.state.value.sliderImages
        // categoryId carries category names here, not numbers.
        assertEquals(listOf("nature", "love"), slides.map { it.categoryId })
        // Only the first slide's path is checked: its file name sits under the server origin plus
        // /storage/slider/.
        assertEquals("${server.origin}/storage/slider/nature_slide.png", slides[0].imagePath)
    }
}
