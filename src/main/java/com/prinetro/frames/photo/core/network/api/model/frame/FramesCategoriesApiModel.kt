/*
 * Response envelope: category list defaulting empty, plus nullable status, message and error
 * strings.
 */
package com.prinetro.frames.photo.core.network.api.model.frame

import java.util.ArrayList

data class FramesCategoriesApiModel (
    var status: String? = null,
    var data: List<FrameCategoryApiModel> = ArrayList(),
    var message: String? = null,
    var errors: String? = null
)
