/*
 * Fetches one page of popular frames from PopularFramesApi, maps the response body to a
 * FramesListDomainModel and emits it as the single value of a cold flow. A non-successful HTTP
 * status is turned into an exception, using an error code read from the JSON error body. Any
 * failure upstream, including one thrown by the API call itself, reaches the catch operator. The
 * catch first emits an empty model and then rethrows, so collectors receive that empty model
 * followed by the error.
 */
package com.prinetro.frames.photo.core.network.api

import android.content.Context

import com.prinetro.frames.photo.core.domain.model.FramesListDomainModel
import com.prinetro.frames.photo.core.domain.repository.PopularFramesRepository
import com.prinetro.frames.photo.core.network.api.model.mapper.ApiFramesMapper
import com.prinetro.frames.photo.core.network.api.queries.PopularFramesApi
import com.prinetro.frames.photo.core.network.api.wrapper.ErrorResponse

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import okhttp3.ResponseBody

import org.json.JSONObject

class PopularFramesRepositoryImpl @Inject constructor(
    private val api: PopularFramesApi,
    private val apiFramesMapper: ApiFramesMapper,
    @ApplicationContext val context: Context
) : PopularFramesRepository {

    override suspend fun getPopularFramesFromApi(
        page: Int,
        date: String,
        time: String
    ): Flow<FramesListDomainModel> =
        flow {

            val response = api.getPopularFrames(
                page = page,
                limit = 10
            )

            if (!response.isSuccessful) {
                val errorResponse = parseErrorResponse(response.errorBody())
                // optInt falls back to 0 when the key is missing, so "Unknown error" appears only
                // when parsing returns null. For example, the body {"errorCode":404} produces
                // "Error code: 404".
                val errorCode = errorResponse?.errorCode ?: "Unknown error"
                throw Exception("Error code: $errorCode")
            }

            val responseBody = response.body() ?: throw Exception("Empty body response")

            emit(apiFramesMapper.mapToDomain(responseBody))
        }.catch { error ->
            // Emit an empty model before propagating the failure
            emit(FramesListDomainModel())
            // Rethrowing after the emit means collectors must handle the exception even though
            // they already got the empty model.
            throw error
        }

    private fun parseErrorResponse(errorBody: ResponseBody?): ErrorResponse? {
        return try {
            // A null error body yields null. Malformed JSON makes JSONObject throw, and that
            // exception is turned into null.
            errorBody?.string()?.let { jsonString ->
                val jsonObject = JSONObject(jsonString)
                ErrorResponse(
                    null,
                    jsonObject.optInt("errorCode", 0)
                )
            }
        } catch (e: Exception) {
            null
        }
    }
}
