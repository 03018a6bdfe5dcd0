package com.prinetro.frames.photo.core.common.presentation

/**
 * Wraps content that should be handled only once.
 * [getContentIfNotHandled] returns the content on the first call and null afterwards;
 * [peekContent] always returns it.
 */
class Event<out T>(private val content: T) {
    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) null
        else {
            // The flag is set before returning, so every later call gets null.
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
