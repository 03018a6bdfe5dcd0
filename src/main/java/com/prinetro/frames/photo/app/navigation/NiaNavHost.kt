/*
 * Builds the top-level navigation graph on the controller held by appState, starting at route,
 * which defaults to "home_route". Home receives the click and selection callbacks, while languages
 * and frame categories receive the controller and navigate themselves.
 */
package com.prinetro.frames.photo.app.navigation

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import com.prinetro.frames.photo.app.ui.NiaAppState
import com.prinetro.frames.photo.features.home.navigation.frameCategoriesScreen
import com.prinetro.frames.photo.features.home.navigation.homeScreen
import com.prinetro.frames.photo.features.language.navigation.languagesScreen

/**
 * Top-level navigation graph.
 */
@Composable
fun NiaNavHost(
    appState: NiaAppState,
    onDrawerClosed: () -> Unit,
    onFrameClicked: () -> Unit,
    onAllClicked: () -> Unit,
    onCollageClicked: () -> Unit,
    onEditPhotoClicked: (Uri) -> Unit,
    onShowSnackbar: (String) -> Unit,
    modifier: Modifier = Modifier,
    route: String = "home_route",
    onRateUsClicked: () -> Unit,
    onCategorySelected: (String) -> Unit
) {
    val navController = appState.navController
    // startDestination must name a route registered by one of the builders below, or NavHost fails
    // at runtime.
    NavHost(
        navController = navController,
        startDestination = route,
        modifier = modifier
    ) {
        // Arguments are passed by position. Several share the type () -> Unit, so reordering them
        // still compiles but wires the wrong action.
        homeScreen(
            onDrawerClosed,
            onFrameClicked,
            onAllClicked,
            onCollageClicked,
            onEditPhotoClicked,
            onRateUsClicked,
            onCategorySelected
        )
        languagesScreen(navController)
        frameCategoriesScreen(navController)
    }
}
