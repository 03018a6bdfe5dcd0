/*
 * Mutable category holding a link, a title and nullable frame entries.
 */
package com.prinetro.frames.photo.core.domain.model

data class FrameCategoryDomainModel(
    var link: String? = null,
    var title: String? = null,
    var listFrames: MutableList<FrameDomainModel?> = mutableListOf()
){
    /**
     * Only the first slash is removed, so "/a/b" gives "a/b"; a null link gives "".
     */
    val categoryName: String get() {
        return link?.replaceFirst("/", "") ?: ""
    }
}
