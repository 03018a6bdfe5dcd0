/*
 * Defines the build environment values; RELEASE is its single constant.
 */
package com.prinetro.frames.photo.core.common.services.configs.utils

enum class Environment {
    RELEASE
}
