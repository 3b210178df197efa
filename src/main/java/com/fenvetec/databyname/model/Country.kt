/*
 * Wraps the list of country entries parsed from a country lookup response.
 */
package com.fenvetec.databyname.model

data class Country(
    val country: List<CountryItem>
)
