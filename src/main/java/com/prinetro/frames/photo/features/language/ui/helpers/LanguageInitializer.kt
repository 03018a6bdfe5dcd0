/*
 * Gives a LanguageVM its screen wiring before rendering content: a selected-language holder is
 * remembered once from the view model's default, then fresh state and listener objects are
 * assigned to the view model on every recomposition and the view model is passed to content.
 */
package com.prinetro.frames.photo.features.language.ui.helpers

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.prinetro.frames.photo.features.language.presentation.viewmodel.LanguageVM

@Composable
fun LanguageInitializer(
    vm: LanguageVM = hiltViewModel(),
    content: @Composable (LanguageVM) -> Unit
) {
    // The cast throws when this is composed outside an Activity.
    val context = LocalContext.current as Activity
    val selectedLanguage = remember {
        mutableStateOf(vm.getDefaultLanguage(context))
    }

    vm.state = LanguageState(
        context = context,
        selectedLanguage = selectedLanguage
    )

    vm.listener = LanguageListener(
        changeLanguage = {
            vm.changeLanguage(it)
        }
    )

    content(vm)
}
