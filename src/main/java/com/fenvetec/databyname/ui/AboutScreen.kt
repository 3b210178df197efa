/*
 * Renders a static about panel from string resources: the app name in bold 20sp text, an 8dp gap,
 * then the app description, with no state, input or callbacks.
 */
package com.fenvetec.databyname.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenvetec.databyname.R

/**
 * About screen
 */
@Composable
fun AboutScreen(modifier: Modifier = Modifier) {
    // The 16dp padding is chained after the caller's modifier, so it insets the content inside any
    // size or background the caller set.
    Column(modifier = modifier.padding(16.dp)) {
        Text(stringResource(R.string.app_name), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        Text(stringResource(R.string.search_name_app_description))
    }
}
