package com.prinetro.frames.photo.app.ui

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navOptions
import com.prinetro.frames.photo.app.navigation.TopLevelDestination
import com.prinetro.frames.photo.features.home.navigation.navigateHome
import com.prinetro.frames.photo.features.language.navigation.navigateToLanguages

@Composable
fun rememberNiaAppState(
    windowSizeClass: WindowSizeClass,
    navController: NavHostController = rememberNavController(),
): NiaAppState {
    return remember(navController, windowSizeClass) {
        NiaAppState(navController, windowSizeClass)
    }
}

/**
 * The app's navigation state: where the user is and how to reach a top-level destination.
 */
@Stable
class NiaAppState(
    val navController: NavHostController,
    val windowSizeClass: WindowSizeClass,
) {
    val currentDestination: NavDestination?
        @Composable get() = navController.currentBackStackEntryAsState().value?.destination

    /**
     * Keeps one copy of each top-level destination on the back stack, above the start destination.
     */
    fun navigateToTopLevelDestination(topLevelDestination: TopLevelDestination) {
        val topLevelNavOptions = navOptions {
            popUpTo(navController.graph.findStartDestination().id) {
                saveState = true
            }
            launchSingleTop = true
            restoreState = true
        }
        when (topLevelDestination) {
            TopLevelDestination.HOME -> navController.navigateHome(topLevelNavOptions)
            TopLevelDestination.LANGUAGES -> navController.navigateToLanguages(topLevelNavOptions)
            TopLevelDestination.SETTINGS -> Unit // shown as a dialog, not a screen
        }
    }
}

/**
 * The top-level destination on screen, or null on any other screen.
 */
val NiaAppState.currentTopLevelDestination: TopLevelDestination?
    @Composable get() = TopLevelDestination.entries.firstOrNull { it.route == currentDestination?.route }
