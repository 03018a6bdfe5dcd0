/*
 * Declares a marker annotation that has no members or meta-annotations of its own.
 */
package com.prinetro.frames.photo.core.designsystem.component

annotation class ThemePreviews
