/*
 * Builds an auto-advancing image carousel: ImageSlider turns a list of image strings into
 * AutoSlidingCarousel, which shows them in a HorizontalPager inside a clickable card with a row of
 * dots below. One PagerState drives the pager, the auto-slide effect, the click handler and the
 * dots. Each page change restarts a timer that scrolls to the next page and wraps to the first
 * after the last. Dragging the pager reports a swipe through a callback.
 */
@file:OptIn(ExperimentalPagerApi::class)

package com.prinetro.frames.photo.core.designsystem.component

import com.google.accompanist.pager.ExperimentalPagerApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.prinetro.frames.photo.core.designsystem.theme.neutralVariantOpacity30
import com.prinetro.frames.photo.core.designsystem.theme.sliderDotsSize
import com.prinetro.frames.photo.core.designsystem.theme.sliderHeight
import com.prinetro.frames.photo.core.designsystem.theme.spacer16
import com.prinetro.frames.photo.core.designsystem.theme.tertiary
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.delay

/**
 * Milliseconds to wait on a page before auto-advancing.
 */
const val AUTO_SLIDE_DURATION = 5000L // 5 seconds

@Composable
fun ImageSlider(
    images: List<String>? = listOf(""),
    onCategorySelected: (Int) -> Unit = {},
    onImageSliderSwiped: () -> Unit = {}
){
    // A null list gives zero items, so the carousel shows an empty card and one placeholder dot.
    // The pager only asks for indices below the list size, so get stays in range.
    AutoSlidingCarousel(
        itemsCount = images?.size ?: 0,
        itemContent = { index ->
            SliderImageLoader(image = images?.get(index) ?: "")
        },
        onCategorySelected = { index -> onCategorySelected(index) },
        onImageSliderSwiped = onImageSliderSwiped
    )
}
@Composable
fun IndicatorDot(
    modifier: Modifier = Modifier,
    color : Color
) {
    Box(
        modifier = modifier
            .size(sliderDotsSize)
            .clip(RoundedCornerShape(5.dp))
            .background(color = color)
    )
}

@Composable
fun DotsIndicator(
    modifier: Modifier = Modifier,
    totalDots: Int,
    selectedIndex: Int,
    selectedColor: Color = tertiary,
    unSelectedColor: Color = neutralVariantOpacity30
){
    // With no items, a single unselected dot stands in for the row.
    if (totalDots == 0) {
        DotsPlaceholder(color = unSelectedColor, modifier = modifier)
    } else {
        LazyRow(
            modifier
                .wrapContentSize()
        ) {
            // Every dot but the last is followed by a spacer padded 2.dp on each side, so three
            // dots lay out as dot, gap, dot, gap, dot.
            items(totalDots) { index ->
                IndicatorDot(color = if (index == selectedIndex) selectedColor else unSelectedColor)

                if (index != totalDots - 1) {
                    Spacer(modifier = Modifier.padding(horizontal = 2.dp))
                }
            }
        }
    }
}

@Composable
fun DotsPlaceholder(color: Color, modifier: Modifier) {
    Box(modifier = modifier.wrapContentSize(), contentAlignment = Alignment.TopStart) {
        IndicatorDot(color = color)
    }
}

@Composable
fun AutoSlidingCarousel(
    modifier: Modifier = Modifier,
    autoSlideDuration: Long = AUTO_SLIDE_DURATION,
    state: PagerState = remember {
        PagerState()
    },
    itemsCount: Int,
    itemContent: @Composable (index: Int) -> Unit,
    onCategorySelected: (index: Int) -> Unit,
    onImageSliderSwiped: () -> Unit = {}
) {
    // True while the user is holding and dragging the pager.
    val isDragged by state.interactionSource.collectIsDraggedAsState()

    // Keyed on isDragged, so it reruns when a drag starts and when it ends, but only the start
    // fires the callback.
    LaunchedEffect(key1 = isDragged) {
        if (isDragged) {
            onImageSliderSwiped()
        }
    }

    if (itemsCount > 0) {
        // Keyed on currentPage, so any page change, whether from auto-scroll or a swipe, cancels
        // the pending delay and starts a new one. With 3 items, page 2 gives (2 + 1) % 3 = 0 and
        // the carousel wraps to the first page.
        LaunchedEffect(key1 = state.currentPage) {
            delay(autoSlideDuration)
            val nextPage = (state.currentPage + 1) % itemsCount
            // The next page is checked against the pager's own page count; if it falls outside,
            // the carousel scrolls to page 0.
            if (nextPage in 0 until state.pageCount) {
                state.animateScrollToPage(page = nextPage)
            } else {
                // fallback to first page if out of bounds
                state.animateScrollToPage(page = 0)
            }
        }
    }

    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Card(modifier = Modifier
            .fillMaxWidth()
            .height(sliderHeight)
            .clickable {
                // Passes the page showing at tap time, which is an index into the images list.
                onCategorySelected(state.currentPage)
            },
            elevation = CardDefaults.cardElevation(6.dp),
            shape = RoundedCornerShape(16.dp)
            ) {
            // The pager is only composed when there are items, leaving an empty card otherwise.
            if (itemsCount > 0) {
                HorizontalPager(
                    count = itemsCount,
                    state = state
                ) { index ->
                    itemContent.invoke(index)
                }
            }
        }
        // While dragging, the dots follow currentPage; otherwise they follow targetPage, so the
        // highlight jumps to the destination as soon as an animated scroll begins.
        DotsIndicator(
            modifier = Modifier.padding(top = spacer16),
            totalDots = itemsCount,
            selectedIndex = if (isDragged) state.currentPage else state.targetPage
        )
    }
}
