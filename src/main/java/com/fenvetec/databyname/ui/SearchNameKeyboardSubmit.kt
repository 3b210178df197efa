/*
 * Keyboard action handler that passes the context, the view model and the name held in the search
 * state to submitName.
 */
package com.fenvetec.databyname.ui

import android.content.Context
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.State
import com.fenvetec.databyname.ui.state.SearchNameState
import com.fenvetec.databyname.ui.viewmodel.SearchNameViewModel

internal class SearchNameKeyboardSubmit(
    private val context: Context,
    private val searchNameViewModel: SearchNameViewModel,
    private val state: State<SearchNameState>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // The state is read when the key is pressed, so the name sent is whatever was last typed.
        submitName(
            context,
            searchNameViewModel,
            state.value.name,
        )
    }
}
