/*
 * Shows the languages from LanguageConfigService.list as a scrollable column of rounded, clickable
 * rows, and tints the rows that equal state.selectedLanguage. A tap writes that row's language
 * into the shared selectedLanguage state and then calls onLanguageSelected. Each row is a
 * ConstraintLayout whose references go to three helper composables. A preview shows the list with
 * English preselected.
 */
package com.prinetro.frames.photo.features.language.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.prinetro.frames.photo.core.common.services.configs.utils.Language
import com.prinetro.frames.photo.core.common.services.language.LanguageConfigService
import com.prinetro.frames.photo.core.designsystem.theme.secondary
import com.prinetro.frames.photo.core.designsystem.theme.spacer16
import com.prinetro.frames.photo.features.language.ui.helpers.LanguageState

/**
 * The callback receives no argument, so a caller reads the choice from state.selectedLanguage.
 */
@Composable
fun LanguagesList(
    state: LanguageState,
    modifier: Modifier = Modifier,
    onLanguageSelected: () -> Unit,
) {
    Column(modifier = modifier) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val itemsList = LanguageConfigService.list
            // Items are indexed by position, so every lambda below looks up itemsList[index].
            items(itemsList.size) { index ->
                val bgColor = if(itemsList[index] == state.selectedLanguage.value) secondary else Color.Transparent
                ConstraintLayout(
                    modifier = Modifier
                        .padding(horizontal = spacer16)
                        .clip(RoundedCornerShape(16.dp))
                        .fillMaxWidth()
                        .height(56.dp)
                        .clickable {
                            // The value is set before the callback runs, so the callback already
                            // sees the new selection.
                            state.selectedLanguage.value = itemsList[index]
                            onLanguageSelected()
                        }
                        .background(color = bgColor)
                ) {
                    val (iconLang, txtLang, check) = createRefs()
                    LanguageIcon(
                        itemsList[index].icon,
                        iconLang
                    )
                    // The name also receives iconLang so that it can be constrained against the
                    // icon.
                    LanguageName(itemsList[index], state, txtLang, iconLang)
                    LanguageCheckedIcon(itemsList[index], check, state)
                }
                // The 8dp gap sits inside each item, so it also follows the last row.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

@Preview
@Composable
private fun LanguagesPageContentPreview() {
    Row {
        val context = LocalContext.current
        LanguagesList(
            LanguageState(
                context,
                remember {
                    // remember keeps the preview state across recompositions.
                    mutableStateOf(
                        Language.EN
                    )
                }), onLanguageSelected = {})
    }
}
