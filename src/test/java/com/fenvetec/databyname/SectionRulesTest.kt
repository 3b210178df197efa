/*
 * Checks the rules that the result sections format by: the text for an age of zero, country names
 * from codes, and rounding of percentages.
 */
package com.fenvetec.databyname

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.fenvetec.databyname.model.CountryItem
import com.fenvetec.databyname.ui.MainActivity
import com.fenvetec.databyname.ui.toPercentage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules that the sections rest on. */
@RunWith(RobolectricTestRunner::class)
class SectionRulesTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun anAgeOfZeroShowsTheNoRecordText() {
        // Started here, not in a @Before, since only this test sends requests.
        startStubServices()
        // A name that the services know nothing of is answered with no age, which the app reads as 0.
        rule.search("Zorro")
        // The prefix and the no-record text form one node's text, so the match is against the two
        // joined.
        rule.onNodeWithText(
            rule.activity.getString(R.string.search_name_age_prediction_prefix) +
                rule.activity.getString(R.string.search_name_no_record)
        ).assertIsDisplayed()
    }

    @Test
    fun countryNames() {
        assertEquals("Slovakia", CountryItem("SQ", 1f).getCountryName())
        // The lowercase "pl" still gives Poland, and "XK9", which names no country, comes back
        // unchanged.
        assertEquals("Poland", CountryItem("pl", 1f).getCountryName())
        assertEquals("XK9", CountryItem("XK9", 1f).getCountryName())
    }

    @Test
    fun percentagesRoundToWholeNumbers() {
        // 0.987 is 98.7%, shown as 99; 0.004 is 0.4%, shown as 0, so a tiny share still shows.
        assertEquals("99%", 0.987f.toPercentage())
        assertEquals("0%", 0.004f.toPercentage())
    }
}
