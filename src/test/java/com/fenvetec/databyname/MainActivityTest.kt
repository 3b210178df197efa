/*
 * Drives the real MainActivity through each user-facing behaviour, against local
 * PredictionServices started before every test. Widgets are found through their string resources,
 * and expected figures follow from the rows of stubs/people.csv. Where the Compose test API can't
 * act or observe, the tests go through the input connection, raw click lambdas, the toast shadow
 * and text layouts.
 */
package com.fenvetec.databyname

import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.compose.setContent
import androidx.compose.material.lightColors
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.TextLayoutResult
import com.fenvetec.databyname.ui.MainActivity
import com.fenvetec.databyname.ui.SearchNameScreenPreview
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The jobs of ../shared/jobs.md, each run through the real MainActivity and the stand-in services. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int) = rule.activity.getString(id)

    /**
     * onNode fails when more than one node matches, so this relies on the name field being the
     * screen's only editable text.
     */
    private val field get() = rule.onNode(hasSetTextAction())

    /**
     * The matches are exact, so a section that shows a value after its prefix, such as "Age: 39",
     * fails this check.
     */
    private fun assertSectionsShowTheirPrefixes() {
        for (id in listOf(
            R.string.search_name_age_prediction_prefix, R.string.search_name_gender_prediction_prefix,
            R.string.search_name_country_prediction_prefix
        )) {
            rule.onNodeWithText(text(id)).assertIsDisplayed()
        }
    }

    @Before
    fun startServices() = startStubServices()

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

    @Test
    fun submitShowsTheSampleRowsOfTheTypedName() {
        rule.search("Anna")
        // The field's semantics hold its label and then its value, and assertTextEquals checks
        // that whole list in order.
        field.assertTextEquals(text(R.string.search_name_textfield_label), "Anna")
        // stubs/people.csv has five Annas, all female: aged 34, 41, 29, 52 and 38; two in Poland.
        for (shown in listOf("Age: 39", "Gender: female of 100%", "Poland 40%", "Germany 20%", "Italy 20%", "Sweden 20%")) {
            rule.onNodeWithText(shown).assertIsDisplayed()
        }
    }

    @Test
    fun keyboardDoneSendsTheNameLowercasedAndTrimmed() {
        field.performTextInput("  Anna ")
        rule.runOnIdle {
            // What the keyboard does when its Done key is pressed.
            val content = rule.activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
            content.getChildAt(0).onCreateInputConnection(EditorInfo())!!
                .performEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        rule.waitUntilLoaded()
        // The local services match names only after lowercasing, without trimming, so "Age: 39"
        // can show only if the app trimmed the spaces before sending.
        rule.onNodeWithText("Age: 39").assertIsDisplayed()
        field.assertTextEquals(text(R.string.search_name_textfield_label), "  Anna ")
    }

    @Test
    fun anEmptyNameShowsTheTitleAsToastAndSendsNothing() {
        rule.onNodeWithText(text(R.string.submit)).performClick()
        rule.waitForIdle()
        // Robolectric records toasts instead of showing them; this reads the text of the latest
        // one.
        assertEquals(text(R.string.search_name_title), ShadowToast.getTextOfLatestToast())
        assertSectionsShowTheirPrefixes()
    }

    @Test
    fun anErrorAnswerShowsItsBodyInTheErrorColour() {
        // Spaces pass the empty check but reach the services trimmed to nothing: they answer 422.
        rule.search("   ")
        // The match is exact, so each section must show the raw body alone.
        val errors = rule.onAllNodesWithText("{\"error\":\"Missing 'name' parameter\"}")
        for (i in 0..2) {
            val layout = mutableListOf<TextLayoutResult>()
            errors[i].performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layout) }
            // AppTheme leaves MaterialTheme's default light palette in place, so this is the error
            // colour that the screen draws with.
            assertEquals(lightColors().error, layout.single().layoutInput.style.color)
        }
    }

    @Test
    fun unreachableServicesShowTheFailureAsAnError() {
        // Needs startStubServices to have set the properties; the ports follow serviceSettings
        // order, which is the order start() takes.
        val ports = serviceSettings.map { System.getProperty(it).substringAfterLast(':').toInt() }
        PredictionServices.stop()
        try {
            rule.search("Anna")
            rule.onAllNodesWithText("Failed to connect", substring = true).assertCountEquals(3)
        } finally {
            // startStubServices starts the services only once per JVM, so they must come back on
            // the same ports here or later tests find nothing.
            PredictionServices.start(*ports.toIntArray())
        }
    }

    @Test
    fun clearingWhileASearchRunsDropsItsAnswers() {
        field.performTextInput("Anna")
        // Takes both click handlers from the semantics so they can be called directly, back to
        // back.
        val (submit, clear) = listOf(R.string.submit, R.string.search_name_clear_button_text)
            .map { rule.onNodeWithText(text(it)).fetchSemanticsNode().config[SemanticsActions.OnClick].action!! }
        // In one turn of the main thread, so that no answer can come in between.
        rule.runOnUiThread { submit(); clear() }
        // A cleared screen gives nothing to wait on, so a fixed pause gives any answer of the
        // dropped search time to arrive.
        Thread.sleep(2_000)
        assertSectionsShowTheirPrefixes()
    }

    @Test
    fun clearBringsBackTheClearedScreen() {
        rule.search("Anna")
        rule.onNodeWithText(text(R.string.search_name_clear_button_text)).performClick()
        field.assertTextEquals(text(R.string.search_name_textfield_label), "")
        assertSectionsShowTheirPrefixes()
        rule.onNodeWithText("Poland 40%").assertDoesNotExist()
    }

    @Test
    fun helpOpensTheDialogAndDismissingClosesIt() {
        // The dialog repeats the title, which the screen shows too.
        rule.onAllNodesWithText(text(R.string.search_name_title)).assertCountEquals(1)
        rule.onNodeWithText(text(R.string.help_button)).performClick()
        rule.onAllNodesWithText(text(R.string.search_name_title)).assertCountEquals(2)
        rule.onNodeWithText(text(android.R.string.ok)).performClick()
        rule.onAllNodesWithText(text(R.string.search_name_title)).assertCountEquals(1)
    }

    @Test
    fun aboutOpensAndBackReturnsToTheSearchScreen() {
        rule.onNodeWithText("About").performClick()
        rule.onNodeWithText(text(R.string.app_name)).assertIsDisplayed()
        rule.onNodeWithText(text(R.string.submit)).assertDoesNotExist()
        // Back goes through the activity's dispatcher, where MainScreen's BackHandler is
        // registered while About shows.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText(text(R.string.submit)).assertIsDisplayed()
    }

    @Test
    fun thePreviewComposesTheSearchScreen() {
        rule.runOnUiThread { rule.activity.setContent { SearchNameScreenPreview() } }
        rule.onNodeWithText(text(R.string.search_name_app_description)).assertIsDisplayed()
        // The preview's About does nothing, so the screen stays.
        rule.onNodeWithText("About").performClick()
        rule.onNodeWithText(text(R.string.submit)).assertIsDisplayed()
    }
}
