package com.fenvetec.databyname.ui

import androidx.compose.runtime.Composable

@Composable
fun MainScreen() {
    SearchNameScreen(onNavigateToAbout = {})
}
