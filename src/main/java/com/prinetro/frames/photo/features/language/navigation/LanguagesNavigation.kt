/*
 * Registers the languages screen in a navigation graph and gives a helper to open it; when the
 * screen reports a change, navigation returns to the home route.
 */
package com.prinetro.frames.photo.features.language.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable

import com.prinetro.frames.photo.features.language.ui.LanguageRoute

const val LANGUAGES_ROUTE = "languages_route"
const val HOME_RUTE = "home_route"

fun NavController.navigateToLanguages(navOptions: NavOptions? = null) {
    this.navigate(LANGUAGES_ROUTE, navOptions)
}

fun NavGraphBuilder.languagesScreen(navController: NavHostController) {
    composable(route = LANGUAGES_ROUTE) {
        // Passing false pops every destination above the HOME_RUTE entry but keeps that entry on
        // the stack.
        LanguageRoute(onChanged = {
            navController.popBackStack(HOME_RUTE, false)
        })
    }
}
