/*
 * Shows frame categories as a horizontal row of tabs above a two-column staggered grid of frame
 * thumbnails, both drawn from the state flow of a Hilt-provided FramesCategoriesViewModel. Tapping
 * a tab asks the view model to select that category. Tapping a frame starts FrameEditorActivity
 * with the frame and its category name. The grid calls loadMoreFrames when the last visible item
 * reaches the end of the loaded frames and totalFrames says more exist. Both the system back
 * gesture and the app bar arrow navigate up first and then log a back event.
 */
package com.prinetro.frames.photo.features.frame.ui

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.prinetro.frames.photo.core.common.helpers.clickable
import com.prinetro.frames.photo.core.common.ui.components.preventMultiClick
import com.prinetro.frames.photo.core.designsystem.R
import com.prinetro.frames.photo.core.designsystem.component.CustomImageLoader
import com.prinetro.frames.photo.core.designsystem.theme.categoriesTextSize
import com.prinetro.frames.photo.core.designsystem.theme.spaceBetweenCategories
import com.prinetro.frames.photo.core.designsystem.theme.spaceBetweenColumns
import com.prinetro.frames.photo.core.domain.model.FrameCategoryDomainModel
import com.prinetro.frames.photo.core.domain.model.FrameDomainModel
import com.prinetro.frames.photo.features.frame.presentation.viewmodel.CategoriesUiState
import com.prinetro.frames.photo.features.frame.presentation.viewmodel.FramesCategoriesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Forwards the incoming category name as the preselected category. It turns a frame selection into
 * an explicit Intent for FrameEditorActivity, started from the composition's context.
 */
@Composable
internal fun FramesCategoriesRoute(onCategoryClicked: String?, navController: NavController) {
    val context = LocalContext.current
    FramesCategoriesScreen(
        onFrameSelected = { frame, categoryName ->
            // Called when a frame is selected
            val intent = Intent(context, FrameEditorActivity::class.java).apply {
                // This putExtra call only compiles if FrameDomainModel matches a Parcelable or
                // Serializable overload.
                putExtra("frameModel", frame)
                putExtra("category", categoryName)
            }
            ContextCompat.startActivity(context, intent, null)
        }, selectedCategoryName = onCategoryClicked, navController = navController
    )
}

@Composable
fun FramesCategoriesScreen(
    model: FramesCategoriesViewModel = hiltViewModel(),
    onFrameSelected: (FrameDomainModel, String) -> Unit,
    selectedCategoryName: String?,
    navController: NavController
) {
    // Collect the UI state from ViewModel

    val state by model.state.collectAsState()

    // Uses the selected category's name, else the first category's name, else an empty string. So
    // before anything is selected the first tab is highlighted: with categories a and b and no
    // selection, this gives a.
    val currentCategory =
        state.selectedCategory?.categoryName ?: state.categories.firstOrNull()?.categoryName ?: ""
    // Intercepts the system back press so it behaves the same as the app bar arrow below.
    BackHandler {
        navController.navigateUp()
        model.logBackEvent()
    }

    // The effect is only in the composition while loading is false. It runs again when
    // selectedCategoryName changes, and also each time loading goes true and back to false,
    // because the effect then leaves and re-enters the composition.
    if (!state.loading) {
        LaunchedEffect(key1 = selectedCategoryName) {
            // A null route argument is passed on as an empty string.
            model.onCategorySelected(selectedCategoryName ?: "", "category")
        }
    }

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        TopFramesBar(
            onBackClicked = {
                navController.navigateUp()
                model.logBackEvent()
            }
        )
        CategoriesHeader(
            state, model, currentCategory
        )
        // Draws a 1dp divider between the tab row and the grid.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(0xFF5C64B4))
        )
        // Passing no scrollState lets the grid scroll by itself, and pagination is then keyed on
        // the grid's own first visible index.
        FramesFromCategoryList(onFrameSelected, state, modifier = Modifier.fillMaxSize(), onLoadMore = {
            // Trigger pagination when the user reaches the end
            model.loadMoreFrames()
        }, scrollState = null)


    }

    // Drawn after the Column in the same scope, so the snackbar sits over the bottom of the
    // screen.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // isSnackbarVisible is passed as a lambda, so state.error is read when the snackbar calls it, not
        // when this line runs.
        ServerErrorSnackbar(isSnackbarVisible = { state.error != null })
    }

}



@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopFramesBar(
    onBackClicked: () -> Unit
) {
    // Shows an empty title on a white bar; the back icon's click goes through preventMultiClick
    // before reaching onBackClicked.
    CenterAlignedTopAppBar(
        title = {
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = Color.White, // Set the background color to white
        ),
        navigationIcon = {
            IconButton(onClick = preventMultiClick(onBackClicked)) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back arrow"
                )
            }
        }
    )
}


@Composable
fun FramesFromCategoryList(
    onFrameSelected: (FrameDomainModel, String) -> Unit,
    state: CategoriesUiState,
    modifier: Modifier = Modifier,
    onLoadMore: () -> Unit,
    scrollState: ScrollState? = null
) {
    // The category name sent with a frame is the selected category's name, else the frame's own
    // category, else an empty string. For example, with no selection and a frame whose category is
    // x, the editor receives x.
    FramesPage(modifier, state.frames, onFrameSelected = {
        onFrameSelected(it, state.selectedCategory?.categoryName ?: (it.category
            ?: ""))
    }, onLoadMore, totalFrames = state.totalFrames ,scrollState)
}


@Composable
fun CategoriesHeader(
    state: CategoriesUiState, framesViewModel: FramesCategoriesViewModel, selectedCategoryName: String?
) {
    // One scope is remembered for the whole header and shared by every tab, so click coroutines
    // are tied to the header's time in the composition.
    val coroutineScope = rememberCoroutineScope()
    LazyRow(
        contentPadding = PaddingValues(start = spaceBetweenColumns, end = spaceBetweenColumns),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // Each tab is compared against the same selectedCategoryName, so at most the tabs sharing
        // that name are highlighted.
        items(state.categories) { category ->
            CustomTabCategory(
                category, state, framesViewModel, coroutineScope, selectedCategoryName
            )
        }
    }
}

@Composable
fun CustomTabCategory(
    category: FrameCategoryDomainModel?,
    state: CategoriesUiState,
    framesViewModel: FramesCategoriesViewModel,
    coroutineScope: CoroutineScope,
    selectedCategoryName: String?,
) {
    Column(
        modifier = Modifier
            .height(36.dp)
            .clickable {
                // The selection call runs inside a coroutine launched in the header's scope, not
                // directly in the click handler.
                coroutineScope.launch {
                    framesViewModel.onCategorySelected(category?.categoryName ?: "", "category")
                }
            }
            .padding(end = spaceBetweenCategories),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When category is null, its name is null. That never matches the non-null currentCategory
        // passed from CategoriesHeader, so a null tab is never highlighted there.
        val selection = selectedCategoryName == category?.categoryName
        Text(
            text = (category?.title ?: ""),
            color = getTextColor(selection),
            fontSize = categoriesTextSize,
            fontFamily = FontFamily(Font(R.font.inter_medium)),
            lineHeight = 20.sp
        )

        // A 4dp underline that animates in and out as the tab becomes selected or deselected.
        AnimatedVisibility(visible = selection) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp)
                    .background(
                        color = Color(0xFF6750A4) // Accent color
                    )
            )
        }
    }
}

/**
 * Selected tabs use the accent text colour; all others use the muted one.
 */
fun getTextColor(isSelected: Boolean): Color =
    if (isSelected) Color(0xFF9033D4) else Color(0xFF484B66)


@Composable
fun FramesPage(
    modifier: Modifier = Modifier,
    frames: List<FrameDomainModel>,
    onFrameSelected: (FrameDomainModel) -> Unit,
    onLoadMore: () -> Unit, // Load more callback for pagination
    totalFrames: Int,
    scrollState: ScrollState? = null
) {
    // Frames are shown newest id first, and the list is sorted again on every recomposition. The
    // pagination check below indexes against frames, which has the same size as sortedFrames when
    // frames holds no nulls.
    val sortedFrames = frames.filterNotNull().sortedByDescending { it.id }
    val listState = rememberLazyStaggeredGridState()
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(2),
        verticalItemSpacing = spaceBetweenColumns,
        horizontalArrangement = Arrangement.spacedBy(spaceBetweenColumns),
        modifier = modifier.heightIn(min =0.dp, max = 40000.dp),
        contentPadding = PaddingValues(spaceBetweenColumns),
        userScrollEnabled = scrollState==null,
        state = listState
    ) {
        items(sortedFrames) { frame ->
            FrameItem(
                frame = frame, onClick = { onFrameSelected(frame) }, modifier = Modifier.aspectRatio(frame.width.toFloat()/ frame.height.toFloat())
            )
        }

        // The footer spans both columns and sits after the last frame, at index frames.size.
        item(
            span = StaggeredGridItemSpan.FullLine
        ) {
            // The loading row shows while more frames remain or none are loaded yet. For example,
            // 20 loaded of 50 shows it, and 50 of 50 hides it.
            AnimatedVisibility(visible = (totalFrames > frames.size || frames.isEmpty())) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp), contentAlignment = Alignment.Center
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceAround
                    ) {
                        CircularProgressIndicator()

                        val loadingText = stringResource(R.string.loading_frames)
                        Text(
                            text = loadingText,
                            color = Color.Black,
                            fontSize = 16.sp,
                            modifier = Modifier.padding(16.dp)
                        )
                    }

                }
            }
        }

    }

    // Trigger pagination when the user reaches the end of the list
    LaunchedEffect(scrollState?.isScrollInProgress ?: listState.firstVisibleItemIndex) {
        // The surrounding effect restarts when its key changes: the external scroll-in-progress
        // flag if a scrollState is given, otherwise the grid's first visible index. This flow
        // emits the index of the last visible item each time it changes.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }.collect {
            it?.let {
                // The footer at index frames.size also passes this check. For example, with 20
                // frames lastIndex is 19, so showing item 19 or the footer at 20 requests more
                // when totalFrames is 50, but not when it is 20.
                if (it >= frames.lastIndex && frames.isNotEmpty() && totalFrames > frames.size) {
                    onLoadMore()
                }
            }
        }
    }
}



@Composable
fun FrameItem(
    frame: FrameDomainModel, onClick: () -> Unit, modifier: Modifier = Modifier
) {
    // Loads the frame's thumbnail into the sized modifier, with the click added on the same
    // modifier.
    CustomImageLoader(
       frame.thumbnail , modifier = modifier
            .clickable {
                onClick()
            }
    )
}
