/*
 * Error payload in which both the message and the code may be null.
 */
package com.prinetro.frames.photo.core.network.api.wrapper

data class ErrorResponse(
    val message: String?,
    val errorCode: Int?
)
