/*
 * Lists developer config options, each carrying its own explicit camelCase key string rather than
 * one derived from the constant name.
 */
package com.prinetro.frames.photo.core.common.services.configs.utils

enum class DevConfigKey(val key: String) {
    REMOTE_CONFIG("enableRemoteConfig"),
    REMOTE_CONFIG_CACHE("enableRemoteConfigCache"),
    TOKEN_COPY("enableTokenCopy"),
    AB_TOKEN_COPY("enableABTokenCopy"),
    ENABLE_AD_DEBUGGER("enableAdDebugger"),
    ENABLE_AD_TESTING_MODE("enableAdTestingMode"),
    SERVER_ERROR_ENDPOINT("serverErrorEndpoint")
}
