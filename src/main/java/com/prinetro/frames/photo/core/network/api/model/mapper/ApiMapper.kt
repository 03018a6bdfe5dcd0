/*
 * Contract for turning one network response of type E into domain type D.
 */
package com.prinetro.frames.photo.core.network.api.model.mapper

interface ApiMapper<E, D> {
    fun mapToDomain(apiEntity: E): D
}
