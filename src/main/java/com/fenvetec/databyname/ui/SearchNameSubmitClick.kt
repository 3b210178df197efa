/*
 * Click handler for the submit button: it passes the context, the view model and the current name
 * from the search state to submitName, the same call the keyboard submit action makes.
 */
package com.fenvetec.databyname.ui

import android.content.Context
import androidx.compose.runtime.State
import com.fenvetec.databyname.ui.state.SearchNameState
import com.fenvetec.databyname.ui.viewmodel.SearchNameViewModel

internal class SearchNameSubmitClick(
    private val context: Context,
    private val searchNameViewModel: SearchNameViewModel,
    private val state: State<SearchNameState>,
) : () -> Unit {
    override fun invoke() {
        submitName(
            context,
            searchNameViewModel,
            state.value.name,
        )
    }
}
