package com.prinetro.frames.photo.core.common.services.logging

import timber.log.Timber

class TimberLogging : Timber.DebugTree() {
    override fun createStackElementTag(element: StackTraceElement): String? {
        /**
         * Builds the tag from the file name and line number of the log call,
         * taken from the current stack trace.
         */
        val stackTrace = Throwable().stackTrace
        return if (stackTrace.size > 5) {
            // The fixed depth 6 assumes a set number of frames above the call site. Adding a
            // wrapper layer shifts which frame is named, giving tags like "Editor.kt:42".
            stackTrace[6].run { "$fileName:$lineNumber" }
        } else {
            super.createStackElementTag(element)
        }
    }
}
