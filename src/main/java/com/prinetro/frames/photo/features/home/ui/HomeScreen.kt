/*
 * Composes the home route from three view models, obtained through Hilt by default. It collects
 * their state and loads the slider and frame list on start and whenever the language changes. It
 * stacks the app bar, slider, menu buttons and popular frames in one scrolling column. Navigation
 * leaves through the caller's callbacks, except two paths: a chosen frame starts
 * FrameEditorActivity directly, and Edit photo goes through the image picker. MainMenuButton draws
 * each round menu button.
 */
package com.prinetro.frames.photo.features.home.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import com.prinetro.frames.photo.core.designsystem.component.IconAppBar
import com.prinetro.frames.photo.core.designsystem.component.ImageSlider
import com.prinetro.frames.photo.core.designsystem.component.MainTextAppBar
import com.prinetro.frames.photo.core.designsystem.component.TopAppBar
import com.prinetro.frames.photo.core.designsystem.theme.fontRegular
import com.prinetro.frames.photo.core.designsystem.theme.getMainButtonsTextSize
import com.prinetro.frames.photo.core.designsystem.theme.getMainMenuButtonsCirclePadding
import com.prinetro.frames.photo.core.designsystem.theme.getMainMenuButtonsIconSize
import com.prinetro.frames.photo.core.designsystem.theme.getMainMenuButtonsSpacer
import com.prinetro.frames.photo.core.designsystem.theme.getMainPadding
import com.prinetro.frames.photo.core.designsystem.theme.neutralVariant
import com.prinetro.frames.photo.core.designsystem.theme.purpleGradient
import com.prinetro.frames.photo.core.designsystem.theme.spacer16
import com.prinetro.frames.photo.core.designsystem.theme.spacer24
import com.prinetro.frames.photo.features.frame.presentation.viewmodel.FramesCategoriesViewModel
import com.prinetro.frames.photo.features.frame.ui.FrameEditorActivity
import com.prinetro.frames.photo.features.frame.ui.FramesPage
import com.prinetro.frames.photo.features.home.R
import com.prinetro.frames.photo.features.home.presentation.HomeViewModel
import com.prinetro.frames.photo.features.home.presentation.ImagePickerVM

/**
 * The home screen: top bar, slider, the Frame / Collage / Edit photo buttons and the popular frames.
 * The parameter order is the one HomeNavigation.homeScreen passes.
 */
@Composable
fun HomeRoute(
    openDrawer: () -> Unit,
    rateClick: () -> Unit,
    openFrames: () -> Unit,
    openPopular: () -> Unit,
    openCategory: (String) -> Unit,
    openCollage: () -> Unit,
    onImageSelected: (Uri) -> Unit,
    homeViewModel: HomeViewModel = hiltViewModel(),
    imagePickerVM: ImagePickerVM = hiltViewModel(),
    framesViewModel: FramesCategoriesViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Each collectAsState recomposes the screen whenever its flow emits; the language value is
    // also the key of the effect below.
    val homeState by homeViewModel.state.collectAsState()
    val framesState by framesViewModel.state.collectAsState()
    val language by homeViewModel.language.collectAsState()
    // One scroll state for the whole column; it is also handed to FramesPage below.
    val scrollState = rememberScrollState()

    // Loaded again when the app language changes, since the server answers in that language.
    LaunchedEffect(language) {
        // A LaunchedEffect runs on first composition and again each time its key changes,
        // cancelling the previous run.
        homeViewModel.loadImagesForSlider()
        // The frames view model is asked again with the "home" key on the same change, so the
        // frame list below reloads together with the slider.
        framesViewModel.onCategorySelected("", "home")
    }

    // Composed on every pass with the same imagePickerVM that the Edit photo button uses; its
    // openEditor callback is onImageSelected.
    ImagePicker(viewModel = imagePickerVM, openEditor = onImageSelected)

    // Padding comes after verticalScroll, so it pads the content inside the scrolled area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .padding(horizontal = getMainPadding())
    ) {
        TopAppBar {
            IconAppBar(R.drawable.hamburger_icon, openDrawer, Modifier)
            MainTextAppBar(stringResource(R.string.collage_maker_app_name))
            IconAppBar(R.drawable.star_icon, rateClick, Modifier)
        }
        // A slider tap turns the image index into a category through homeState; when that yields
        // null, nothing opens. Swipes are only logged through the view model.
        ImageSlider(
            images = homeState.getSliderImagesString(),
            onCategorySelected = { index ->
                homeState.getSliderImageCategory(index)?.let(openCategory)
            },
            onImageSliderSwiped = homeViewModel::swipeSliderLog
        )
        Spacer(Modifier.height(spacer24))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Frame and Collage leave through the caller's callbacks; Edit photo stays here and
            // asks imagePickerVM to open the gallery.
            MainMenuButton(R.drawable.menu_frame_icon, R.string.frame, openFrames)
            MainMenuButton(R.drawable.menu_collage_icon, R.string.collage, openCollage)
            MainMenuButton(R.drawable.menu_editor_icon, R.string.edit_photo) { imagePickerVM.openGallery() }
        }
        Spacer(Modifier.height(spacer24))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.popular_frames),
                color = neutralVariant,
                fontFamily = fontRegular,
                fontWeight = FontWeight.Medium,
                fontSize = getMainButtonsTextSize()
            )
            Row(
                modifier = Modifier.clickable {
                    // The tap is logged before navigating to the popular frames.
                    homeViewModel.openFramesLog()
                    openPopular()
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The text and chevron sit inside the clickable row, so tapping either one opens
                // the list.
                Text(text = stringResource(R.string.all), color = neutralVariant, fontFamily = fontRegular)
                Icon(painterResource(R.drawable.chevron_right), contentDescription = null, tint = neutralVariant)
            }
        }
        // FramesPage gets the frames and total count from framesState, asks for more through
        // loadMoreFrames and shares the column's scroll state. A selected frame bypasses the
        // navigation callbacks. It starts FrameEditorActivity from the composition's context, with
        // the frame as the "frameModel" extra.
        FramesPage(
            frames = framesState.frames,
            onFrameSelected = { frame ->
                val intent = Intent(context, FrameEditorActivity::class.java).apply {
                    putExtra("frameModel", frame)
                    // A frame with no category is sent with "popular".
                    putExtra("category", frame.category ?: "popular")
                }
                context.startActivity(intent)
            },
            onLoadMore = { framesViewModel.loadMoreFrames() },
            totalFrames = framesState.totalFrames,
            scrollState = scrollState
        )
        Spacer(Modifier.height(spacer16))
    }
}

/**
 * A circular gradient badge with a white icon over a text label. The icon and label are resource
 * ids, and the whole column is the touch target.
 */
@Composable
private fun MainMenuButton(icon: Int, label: Int, onClick: () -> Unit) {
    Column(
        modifier = Modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clip comes before background, so the gradient is cut to the circle. The padding after it
        // sets how far the circle extends past the icon.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(purpleGradient)
                .padding(getMainMenuButtonsCirclePadding()),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier.size(getMainMenuButtonsIconSize())
            )
        }
        Spacer(Modifier.height(getMainMenuButtonsSpacer()))
        Text(
            text = stringResource(label),
            color = neutralVariant,
            fontFamily = fontRegular,
            fontSize = getMainButtonsTextSize()
        )
    }
}
