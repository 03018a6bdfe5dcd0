package com.prinetro.frames.photo.core.network.api

import android.app.Application
import com.prinetro.frames.photo.core.network.api.model.mapper.ApiStickersPackMapper
import com.prinetro.frames.photo.core.network.api.queries.StickersPacksApi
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
class StickersPacksRepositoryImplTest {

    @get:Rule
    val server = StandInServer()

    @Test
    fun loadsStickerPacksPageByPage() = runBlocking {
        val repository = StickersPacksRepositoryImpl(server.api(StickersPacksApi::class.java), ApiStickersPackMapper())
        val first = repository.getStickersPacksFromApi(1, 1).first()
        assertEquals(2, first.totalPages)
        assertEquals(listOf("hearts"), first.stickersPacks.map { it.identifier })
        assertEquals(listOf("stickers/heart_red.png", "stickers/heart_orange.png"), first.stickersPacks[0].stickers.map { it.image })
        assertEquals(listOf("stars"), repository.getStickersPacksFromApi(2, 1).first().stickersPacks.map { it.identifier })
    }
}
