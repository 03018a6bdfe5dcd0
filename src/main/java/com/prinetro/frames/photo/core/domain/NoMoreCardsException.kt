/*
 * Plain Exception subclass that carries only a message, distinguishable by type.
 */
package com.prinetro.frames.photo.core.domain

class NoMoreCardsException(message: String) : Exception(message)
