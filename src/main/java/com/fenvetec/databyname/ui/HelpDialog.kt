/*
 * Composes a help alert titled with the help button's label, whose text repeats the search title.
 * The caller owns the show flag and must clear it in onDismiss, or the dialog stays open.
 */
package com.fenvetec.databyname.ui

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.fenvetec.databyname.R

/**
 * Shown while show is true; its button and a tap outside it both call onDismiss.
 */
@Composable
fun HelpDialog(modifier: Modifier = Modifier, show: Boolean, onDismiss: () -> Unit) {
    // While show is false nothing is composed, so the dialog leaves the tree rather than being
    // hidden.
    if (show) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) }
            },
            modifier = modifier,
            title = { Text(stringResource(R.string.help_button)) },
            text = { Text(stringResource(R.string.search_name_title)) }
        )
    }
}
