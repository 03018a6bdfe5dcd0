package com.prinetro.frames.photo.core.network.api

import android.content.Context

import com.prinetro.frames.photo.core.domain.model.FramesCategoriesListDomainModel
import com.prinetro.frames.photo.core.domain.model.FramesListDomainModel
import com.prinetro.frames.photo.core.domain.repository.FramesCategoriesRepository
import com.prinetro.frames.photo.core.network.api.model.frame.FramesCategoriesApiModel
import com.prinetro.frames.photo.core.network.api.model.frame.FramesListApiModel
import com.prinetro.frames.photo.core.network.api.model.mapper.ApiFramesCategoriesMapper
import com.prinetro.frames.photo.core.network.api.model.mapper.ApiFramesMapper
import com.prinetro.frames.photo.core.network.api.queries.FramesCategoriesApi
import com.prinetro.frames.photo.core.network.api.wrapper.ErrorResponse

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response

class FramesCategoriesRepositoryImpl @Inject constructor (private val api : FramesCategoriesApi,
                                                          private val apiFramesCategoriesMapper: ApiFramesCategoriesMapper,
                                                          private val apiFramesMapper: ApiFramesMapper,
                                                          @ApplicationContext val context: Context
) : FramesCategoriesRepository {


    override suspend fun getFramesCategoriesFromApi(): Flow<FramesCategoriesListDomainModel> {
        // The flow is cold, so every collection repeats the request.
        return flow {
            val apiResponse: Response<FramesCategoriesApiModel> = api.getFrameCategories()
            // Check if the response is not successful.

            if (!apiResponse.isSuccessful) {
                val errorResponse = parseErrorResponse(apiResponse.errorBody())
                // "Unknown error" appears only when parsing returned null; a missing code reads
                // "Error code: 0".
                throw Exception("Error code: ${errorResponse?.errorCode ?: "Unknown error"}")
            }

            // Retrieve the response body, or throw an exception if it's null.
            val responseBody = apiResponse.body() ?: throw Exception("Empty body response")

            // Map the response body to the corresponding domain model.
            val domainModel = apiFramesCategoriesMapper.mapToDomain(responseBody)

            // Emit the mapped domain model.
            emit(domainModel)
        }.catch { e ->
            // Emit an empty domain model in case of an error.
            emit(FramesCategoriesListDomainModel())

            // Rethrow the exception to propagate the error further if necessary.
            throw e
        }
    }

    /**
     * The page is forwarded unchanged; only the page size is fixed, at 10.
     */
    override suspend fun getFramesPerCategoriesFromApi(categoryName: String, page: Int): Flow<FramesListDomainModel> {
        return flow {
            // Requests a page of 10 frames.
            val apiResponse: Response<FramesListApiModel> = api.getFramesPerCategory(categoryName, page, 10)

            // Check if the response is not successful.
            if (!apiResponse.isSuccessful) {
                val errorResponse = parseErrorResponse(apiResponse.errorBody())
                throw Exception("Error code: ${errorResponse?.errorCode ?: "Unknown error"}")
            }

            // Retrieve the response body, or throw an exception if it's null.
            val responseBody = apiResponse.body() ?: throw Exception("Empty body response")

            // Map the response body to the corresponding domain model.
            val domainModel = apiFramesMapper.mapToDomain(responseBody)

            // Emit the mapped domain model.
            emit(domainModel)
        }.catch { e ->
            emit(FramesListDomainModel())
            // As above, collectors get an empty FramesListDomainModel and then the exception, so
            // they must catch it or the flow fails.
            throw e
        }
    }

    /**
     * Returns null when there is no error body or it is not valid JSON; a JSON body without
     * "errorCode" gives code 0, not null.
     */
    private fun parseErrorResponse(errorBody: ResponseBody?): ErrorResponse? {
        return try {
            // string() reads the body, which can be consumed only once.
            errorBody?.string()?.let { errorBodyString ->
                val jsonObject = JSONObject(errorBodyString)
                ErrorResponse(null, jsonObject.optInt("errorCode", 0))
            }
        } catch (e: Exception) {
            null
        }
    }

}
