/*
 * Click handler that asks the search view model to clear the entered name.
 */
package com.fenvetec.databyname.ui

import com.fenvetec.databyname.ui.viewmodel.SearchNameViewModel

internal class SearchNameClearClick(
    private val searchNameViewModel: SearchNameViewModel,
) : () -> Unit {
    override fun invoke() {
        searchNameViewModel.clearName()
    }
}
