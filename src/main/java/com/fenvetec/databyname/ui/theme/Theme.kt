/*
 * Wraps content in MaterialTheme with its default colours, type and shapes.
 */
package com.fenvetec.databyname.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
