/*
 * Draws one row of a lazy country list: the item at the given index is shown as a single Text with
 * its country name and probability percentage.
 */
package com.fenvetec.databyname.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenvetec.databyname.model.CountryItem

class CountrySectionItemContent(
    private val items: List<CountryItem>,
    private val modifier: Modifier,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // The name and the percentage are joined by one space.
        Text(
            item.getCountryName() + " " + item.probability.toPercentage(),
            modifier = modifier
        )
    }
}
