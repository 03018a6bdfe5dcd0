/*
 * Registers the home and frame-categories destinations on a Navigation Compose graph and adds
 * NavController extensions that navigate to them by route string. The categories route carries the
 * selected category as a path segment, which the destination reads back from its arguments and
 * passes on together with the controller.
 */
package com.prinetro.frames.photo.features.home.navigation

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.navArgument
import androidx.navigation.compose.composable

import com.prinetro.frames.photo.features.frame.ui.FramesCategoriesRoute
import com.prinetro.frames.photo.features.home.ui.HomeRoute

const val HOME_ROUTE = "home_route"

fun NavController.navigateHome(navOptions: NavOptions? = null) {
    navigate(HOME_ROUTE, navOptions)
}

fun NavGraphBuilder.homeScreen(onDrawerClosed: () -> Unit , onFrameClicked: ()->Unit , onAllClicked: ()->Unit , onCollageClicked: ()->Unit  ,onEditPhotoClicked: (Uri)->Unit , onRateUsClicked: ()->Unit, onCategorySelected: (String) -> Unit) {
    composable(
        route = HOME_ROUTE,
    ) {
        // HomeRoute takes the callbacks in a different order than homeScreen does, so the order of
        // these positional arguments decides which action each lambda is bound to.
        HomeRoute(onDrawerClosed, onRateUsClicked, onFrameClicked ,onAllClicked, onCategorySelected, onCollageClicked, onEditPhotoClicked)
    }
}


const val FRAME_CATEGORIES_ROUTE = "frame_categories_route"

fun NavController.navigateFramesCategories(navOptions: NavOptions? = null, selectedCategory: String? = null ) {
    navigate("$FRAME_CATEGORIES_ROUTE/$selectedCategory", navOptions)
}

fun NavGraphBuilder.frameCategoriesScreen(navController: NavController) {
    composable(
        "$FRAME_CATEGORIES_ROUTE/{selectedCategory}",
        arguments = listOf(navArgument("selectedCategory") {
            // With nullable set, getString can return null here, and FramesCategoriesRoute
            // receives that null as the selected category.
            nullable = true
        })
    ) { backStackEntry ->
        val selectedCategory = backStackEntry.arguments?.getString("selectedCategory")
        FramesCategoriesRoute(selectedCategory, navController)
    }
}
