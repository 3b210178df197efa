/*
 * Switches between the search and About screens on one saveable flag, so the choice survives
 * recreation.
 */
package com.fenvetec.databyname.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

/**
 * The search screen, or the About screen once the search screen asks for it; Back returns.
 */
@Composable
fun MainScreen() {
    var showAbout by rememberSaveable { mutableStateOf(false) }
    if (showAbout) {
        // Registered only while About shows, so Back on the search screen gets the default
        // handling.
        BackHandler { showAbout = false }
        AboutScreen()
    } else {
        SearchNameScreen(onNavigateToAbout = { showAbout = true })
    }
}
