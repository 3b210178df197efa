package com.fenvetec.databyname

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.fenvetec.databyname.ui.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The jobs of ../shared/jobs.md, each run through the real MainActivity. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int) = rule.activity.getString(id)

    @Test
    fun opensTheSearchScreen() {
        for (id in listOf(
            R.string.search_name_app_description, R.string.search_name_greeting, R.string.search_name_title,
            R.string.search_name_textfield_label, R.string.search_name_clear_button_text, R.string.help_button,
            R.string.submit, R.string.search_name_age_prediction_prefix,
            R.string.search_name_gender_prediction_prefix, R.string.search_name_country_prediction_prefix
        )) {
            rule.onNodeWithText(text(id)).assertIsDisplayed()
        }
    }
}
