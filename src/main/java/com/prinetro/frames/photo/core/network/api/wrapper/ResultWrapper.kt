/*
 * Sealed outcome of a network call: a value, an error with an optional code and body, or a network
 * failure.
 */
package com.prinetro.frames.photo.core.network.api.wrapper

sealed class ResultWrapper<out T> {
    data class Success<out T>(val value: T) : ResultWrapper<T>()
    data class GenericError(
        val code: Int? = null,
        val error: ErrorResponse? = null
    ) : ResultWrapper<Nothing>()

    object NetworkError : ResultWrapper<Nothing>()
}
