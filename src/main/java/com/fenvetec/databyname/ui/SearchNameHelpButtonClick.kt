/*
 * Click handler for the help button, which forwards the click to the search view model.
 */
package com.fenvetec.databyname.ui

import com.fenvetec.databyname.ui.viewmodel.SearchNameViewModel

internal class SearchNameHelpButtonClick(
    private val searchNameViewModel: SearchNameViewModel,
) : () -> Unit {
    override fun invoke() {
        searchNameViewModel.helpButtonOnClick()
    }
}
