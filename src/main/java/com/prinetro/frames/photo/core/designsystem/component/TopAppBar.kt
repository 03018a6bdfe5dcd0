/*
 * Builds a full-width toolbar row of fixed height, plus a clickable icon and a styled title that
 * can go inside it. Within TopAppBar's content, SpaceBetween pushes the first and last children to
 * opposite edges, and the icon's fillMaxHeight makes it as tall as the bar.
 */
package com.prinetro.frames.photo.core.designsystem.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.prinetro.frames.photo.core.designsystem.theme.fontRegular
import com.prinetro.frames.photo.core.designsystem.theme.topAppBarTextSize

@Composable
fun TopAppBar(content: (@Composable () -> Unit)) {
    // The row lays out whatever content emits; a single child sits at the start edge, while
    // several children get equal gaps between them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(Sizes.heightToolbar),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        content = { content() }
    )
}

@Composable
fun IconAppBar(iconRes: Int, onClick: () -> Unit, modifier: Modifier) {
    // Modifiers apply in order: the caller's modifier first, then fillMaxHeight, then clickable,
    // so the tap target spans the full height the parent gives. ContentScale.Inside only shrinks
    // the icon to fit, never enlarges it.
    Image(
        painter = painterResource(iconRes),
        contentDescription = "",
        modifier = modifier
            .fillMaxHeight()
            .clickable(onClick = onClick),
        contentScale = ContentScale.Inside
    )
}

@Composable
fun MainTextAppBar(text: String = "Collage Maker") {
    Text(
        text,
        modifier = Modifier
            .wrapContentSize(),
        fontSize = topAppBarTextSize,
        fontWeight = FontWeight(500),
        fontFamily = fontRegular,
        letterSpacing = 4.sp,
        textAlign = TextAlign.Center,
        lineHeight = 28.sp,
    )
}
