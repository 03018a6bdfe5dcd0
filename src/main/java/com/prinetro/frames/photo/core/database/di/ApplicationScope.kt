/*
 * Runtime-retained qualifier that selects the application-lifetime CoroutineScope binding.
 */
package com.prinetro.frames.photo.core.database.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
