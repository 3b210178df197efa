/*
 * Text-field change handler that hands each new name to the view model's updateName.
 */
package com.fenvetec.databyname.ui

import com.fenvetec.databyname.ui.viewmodel.SearchNameViewModel

internal class SearchNameNameChange(
    private val searchNameViewModel: SearchNameViewModel,
) : (String) -> Unit {
    override fun invoke(name: String) {
        searchNameViewModel.updateName(name)
    }
}
