/*
 * Plain Exception subclass that carries only its message string.
 */
package com.prinetro.frames.photo.core.domain

class NetworkException(message: String) : Exception(message)
