/*
 * Lists the two kinds of file a save can produce: GIF or PNG.
 */
package com.prinetro.frames.photo.features.editor.common.services.savetogallery.helpers

enum class SaveFileType {
    GIF, PNG
}
