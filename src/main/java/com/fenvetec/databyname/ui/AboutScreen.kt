package com.fenvetec.databyname.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * About screen
 */
@Composable
fun AboutScreen(modifier: Modifier = Modifier) {
    // TODO: write this page
    Text("TODO: add About button and page")
}
