package com.prinetro.frames.photo.features.language.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.prinetro.frames.photo.core.designsystem.component.Sizes
import com.prinetro.frames.photo.features.language.presentation.viewmodel.LanguageVM
import com.prinetro.frames.photo.features.language.ui.helpers.LanguageInitializer

/**
 * The languages screen. A tapped language is saved and applied (the activity is recreated with
 * it), and onChanged takes the user back home; the close icon goes back home unchanged.
 */
@Composable
fun LanguageRoute(onChanged: () -> Unit) {
    LanguageInitializer { vm ->
        LanguageScreen(vm, onChanged)
    }
}

@Composable
fun LanguageScreen(vm: LanguageVM, onChanged: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(Sizes.heightToolbar),
            contentAlignment = Alignment.Center
        ) {
            languageTitleLambda()
            IconButton(onClick = onChanged, modifier = Modifier.align(Alignment.CenterEnd)) {
                closeIconLambda()
            }
        }
        LanguagesList(
            state = vm.state,
            onLanguageSelected = {
                // Home first: the recreated activity then restores the back stack without this screen.
                onChanged()
                vm.listener.changeLanguage(vm.state.selectedLanguage.value)
            }
        )
    }
}
