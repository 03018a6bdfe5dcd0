package com.prinetro.frames.photo.app.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Home as RoundedHome
import androidx.compose.material.icons.rounded.List as RoundedList
import androidx.compose.material.icons.rounded.Settings as RoundedSettings
import androidx.compose.material.icons.sharp.Home
import androidx.compose.material.icons.sharp.List
import androidx.compose.material.icons.sharp.Settings
import androidx.compose.ui.graphics.vector.ImageVector
import com.prinetro.frames.photo.app.R

/**
 * Type for the top level destinations in the application.
 * @param route String route of the destination.
 * @param selectedIcon The icon displayed when this destination is selected.
 * @param unselectedIcon The icon displayed when this destination is not selected.
 * @param iconTextId Text shown with the icon.
 * @param titleTextId Title text of the destination.
 * @param isSettings Whether this destination is the settings destination.
 */
enum class TopLevelDestination(
    val route: String,
    val selectedIcon: ImageVector,
    val unselectedIcon: ImageVector,
    val iconTextId: Int,
    val titleTextId: Int,
    val isSettings: Boolean
) {
    /**
     * HOME's route must stay equal to NiaNavHost's default "home_route". Selected icons come from
     * the Sharp set and unselected ones from Rounded, which is imported under aliases because the
     * names clash. Each entry uses one string resource for both iconTextId and titleTextId.
     */
    HOME(
        route = "home_route",
        selectedIcon = Icons.Sharp.Home,
        unselectedIcon = Icons.Rounded.RoundedHome,
        iconTextId = R.string.home,
        titleTextId = R.string.home,
        isSettings = false
    ),
    LANGUAGES(
        route = "languages_route",
        selectedIcon = Icons.Sharp.List,
        unselectedIcon = Icons.Rounded.RoundedList,
        iconTextId = R.string.languages,
        titleTextId = R.string.languages,
        isSettings = false
    ),
    /**
     * This is the only entry with isSettings set to true.
     */
    SETTINGS(
        route = "settings_route",
        selectedIcon = Icons.Sharp.Settings,
        unselectedIcon = Icons.Rounded.RoundedSettings,
        iconTextId = R.string.settings_tab,
        titleTextId = R.string.settings_tab,
        isSettings = true
    )
}
