/*
 * Shows a drawable, given by resource id, as a full-width banner 173dp tall inside a Box of the
 * same size.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.galleryPermissionDialog

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun GalleryPermissionDialogImage(
    @DrawableRes imageResId: Int
){
 Box(
     modifier = Modifier
         .fillMaxWidth()
         .height(height = 173.dp)
 ){
     // FillBounds stretches the image to the full width and 173dp height without keeping its
     // aspect ratio, so other proportions distort rather than crop.
     Image(
         painter = painterResource(id = imageResId),
         contentDescription = "GalleryBackground",
         modifier = Modifier
             .fillMaxWidth()
             .height(height = 173.dp),
         contentScale = ContentScale.FillBounds
     )
 }
}
