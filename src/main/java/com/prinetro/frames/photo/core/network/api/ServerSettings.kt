package com.prinetro.frames.photo.core.network.api

/**
 * The one setting behind the API base URL and the image storage prefixes. Each address the code
 * names is its own default. When the system property "photo.server" holds an origin such as
 * "http://127.0.0.1:8080", it takes the place of the named scheme and host and the path is kept,
 * so runs and tests reach the stand-in server of stubs/server on this machine:
 * "https://api.photo-app.example/v0/" becomes "http://127.0.0.1:8080/v0/".
 */
object ServerSettings {
    const val PROPERTY = "photo.server"

    fun url(named: String): String {
        val origin = System.getProperty(PROPERTY)?.trimEnd('/') ?: return named
        return origin + "/" + named.substringAfter("://").substringAfter('/', "")
    }
}
