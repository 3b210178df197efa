package com.fenvetec.databyname.ui.state

import com.fenvetec.databyname.model.Age
import com.fenvetec.databyname.model.Country
import com.fenvetec.databyname.model.Gender
import com.fenvetec.databyname.util.Resource

/**
 * SearchNameState() is the cleared screen: no name, every section at its prefix, no help dialog.
 */
data class SearchNameState(
    val name: String = "",
    val age: Resource<Age> = Resource(),
    val gender: Resource<Gender> = Resource(),
    val country: Resource<Country> = Resource(),
    val showHelp: Boolean = false
)
