/*
 * Two composables load an image from a string source with Coil's AsyncImage, building an
 * ImageRequest from the current Android context. One shows a cropped image at a fixed 200 dp
 * height. The other fills the available width with 12 dp rounded corners and shows a grey
 * background until loading succeeds. A remembered flag, set by the load callbacks, drives that
 * background.
 */
package com.prinetro.frames.photo.core.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun SliderImageLoader(
    image : String,
){
    val context  = LocalContext.current
    val imageRequest = ImageRequest.Builder(context).data( image).build()
    AsyncImage(
        model = imageRequest,
        contentDescription = null,
        modifier = Modifier.height(200.dp) ,
        contentScale = ContentScale.Crop
    )
}

@Composable
fun CustomImageLoader(
    image: String,
    modifier: Modifier = Modifier
) {
    // Set to false in onLoading and true only in onSuccess, so a failed load leaves the grey
    // background showing.
    var isImageLoaded by remember { mutableStateOf(false) }

    // The same modifier goes on both the Box and the AsyncImage, so the clip, width and height
    // rules match on both layers.
    val imageModifier = Modifier
        .clip(RoundedCornerShape(12.dp))
        .fillMaxWidth()
        .wrapContentHeight()

    // Grey placeholder background until the image has loaded
    val finalModifier = modifier.then(imageModifier)
        .background(if (isImageLoaded) Color.Transparent else Color(0xFFCDCDCD))

    val context = LocalContext.current
    val imageRequest = ImageRequest.Builder(context)
        .data(image)
        .build()

    Box(
        modifier = finalModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // FillWidth scales the image to the full width and keeps its aspect ratio, so
        // wrapContentHeight makes the height follow the image.
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = imageModifier,
            onLoading = { isImageLoaded = false },
            onSuccess = { isImageLoaded = true },
            contentScale = ContentScale.FillWidth
        )
    }
}
