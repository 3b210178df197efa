/*
 * Close handler for the help dialog, which forwards the event to the search view model.
 */
package com.fenvetec.databyname.ui

import com.fenvetec.databyname.ui.viewmodel.SearchNameViewModel

internal class SearchNameHelpDialogClose(
    private val searchNameViewModel: SearchNameViewModel,
) : () -> Unit {
    override fun invoke() {
        searchNameViewModel.helpDialogOnClose()
    }
}
