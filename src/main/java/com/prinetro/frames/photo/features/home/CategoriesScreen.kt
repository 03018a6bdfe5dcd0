/*
 * Declares a categories screen that currently draws an empty column inside a box padded by 16dp, a
 * route function that calls it with no arguments, and an IDE preview of it.
 */
package com.prinetro.frames.photo.features.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun CategoriesRoute() {
    CategoriesScreen()
}

@Composable
fun CategoriesScreen() {
    Box(
        modifier = Modifier.padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The column has no children, so on screen nothing shows beyond the padded, empty box.
        Column (
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
        }
    }

}


@Preview(showBackground = true)
@Composable
fun CardsListScreenPreview() {
    CategoriesScreen()
}
