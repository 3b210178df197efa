/*
 * Builds the search-by-name screen as one Compose column with a description, greeting and title, a
 * name field with a clear button, help and submit buttons, then the age, gender and country
 * results and a help dialog. Every value shown is read from state.value. Every user action is
 * passed to a handler object built around the model, and some handlers also get the context and
 * state. The screen never changes state itself, so anything the user does appears only after the
 * model publishes a new SearchNameState.
 */
package com.fenvetec.databyname.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenvetec.databyname.R
import com.fenvetec.databyname.ui.state.SearchNameState
import com.fenvetec.databyname.ui.viewmodel.SearchNameViewModel

/**
 * Main layout for the search by name screen.
 */
internal class SearchNameScreenContent(
    private val modifier: Modifier,
    private val state: State<SearchNameState>,
    private val context: Context,
    private val model: SearchNameViewModel
) {
    /**
     * As an operator, invoke lets a caller run an instance like a function, such as content(). It
     * must be called from inside a composable.
     */
    @Composable
    operator fun invoke() {
        // The 16dp padding is added only to the Column. Children that receive modifier get the
        // caller's original modifier without this padding.
        Column(
            modifier = modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.search_name_app_description),
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                modifier = modifier
            )

            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.search_name_greeting),
                fontSize = 20.sp
            )
            Spacer(Modifier.height(32.dp))
            Text(
                text = stringResource(id = R.string.search_name_title),
                modifier = modifier
            )

            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Reading state.value during composition subscribes this screen to state, so
                // replacing it recomposes. The field only shows what state holds, so a typed
                // character appears only after SearchNameNameChange leads to an updated name.
                OutlinedTextField(value = state.value.name,
                    onValueChange = SearchNameNameChange(model),
                    label = { Text(stringResource(id = R.string.search_name_textfield_label)) },
                    keyboardActions = KeyboardActions(onDone = SearchNameKeyboardSubmit(context, model, state)),
                    singleLine = true
                )

                // The clear action goes through the model like typing does. The field empties only
                // once the model's new state holds an empty name.
                IconButton(
                    onClick = SearchNameClearClick(model),
                    modifier = Modifier.padding(start = 8.dp, top = 8.dp),
                ) {
                    Text(text = stringResource(id = R.string.search_name_clear_button_text))
                }
            }

            Spacer(Modifier.height(16.dp))
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                // Both buttons take weight(1f), so they split the row evenly. Their 8dp end and
                // start paddings leave a 16dp gap between them. For example, a 328dp row gives
                // each button 164dp, padding included.
                OutlinedButton(
                    modifier = modifier
                        .weight(1f)
                        .padding(end = 8.dp),
                    onClick = SearchNameHelpButtonClick(model)) {
                    // The null contentDescription leaves the icon unlabelled for accessibility.
                    // The Text beside it names the button.
                    Icon(painterResource(id = R.drawable.ic_baseline_help_24), contentDescription = null)
                    Text(text = stringResource(id = R.string.help_button))
                }
                // This button receives the same context, model and state as the keyboard Done
                // action on the field.
                Button(
                    modifier = modifier
                        .weight(1f)
                        .padding(start = 8.dp),
                    onClick = SearchNameSubmitClick(context, model, state)) {
                    Text(text = stringResource(id = R.string.submit))
                }
            }

            Spacer(Modifier.height(16.dp))
            // Each result section receives only its own part of the state, not the whole
            // SearchNameState.
            AgeSection(modifier, state.value.age)

            Spacer(Modifier.height(16.dp))
            GenderSection(modifier, state.value.gender)

            Spacer(Modifier.height(16.dp))
            CountrySection(modifier, state.value.country)

            Spacer(Modifier.height(16.dp))
            // Whether the dialog is shown depends only on state.value.showHelp. Closing it goes
            // through the model, not through a local flag.
            HelpDialog(modifier, state.value.showHelp, SearchNameHelpDialogClose(model))
        }
    }
}
