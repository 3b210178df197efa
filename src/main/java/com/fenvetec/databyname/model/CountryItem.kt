/*
 * Pairs a country code with a probability and maps the code to a readable name.
 */
package com.fenvetec.databyname.model

import com.neovisionaries.i18n.CountryCode

data class CountryItem(
    val country_id: String,
    val probability: Float
) {
    fun getCountryName():String {
        if("SQ" == country_id) {
            return "Slovakia"
        }
        // An unknown or unmatched code is returned unchanged instead of a name.
        return CountryCode.getByCodeIgnoreCase(country_id)?.getName()?:country_id
    }
}
