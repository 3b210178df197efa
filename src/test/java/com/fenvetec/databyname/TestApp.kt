/*
 * Helpers for the Robolectric tests: they start the local services, point the app at them and
 * carry a search to completion. serviceSettings maps each property to the port index that start()
 * returns, so the two orders must agree.
 */
package com.fenvetec.databyname

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.fenvetec.databyname.ui.MainActivity

/** The settings that hold the three services' addresses, in the order that PredictionServices.start() takes its ports. */
val serviceSettings = listOf("agify.url", "genderize.url", "nationalize.url")

/** Starts the stand-in services of stubs/ once per JVM, on free ports, and points the app's settings at them. */
fun startStubServices() {
    // agify.url stands for all three properties: once it is set, the services run in this JVM and
    // are not started again.
    if (System.getProperty("agify.url") == null) {
        val ports = PredictionServices.start()
        serviceSettings.forEachIndexed { i, setting ->
            System.setProperty(setting, "http://127.0.0.1:" + ports[i])
        }
    }
}

/** Waits until no section shows its loading indicator. */
fun ComposeTestRule.waitUntilLoaded() = waitUntil(10_000) {
    // Ten seconds is the limit for every section's spinner to go.
    onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isEmpty()
}

/** Types the name into the field, presses Submit and waits for the answers. */
fun AndroidComposeTestRule<*, MainActivity>.search(name: String) {
    // performTextInput adds to what the field already holds, so a search expects an empty field.
    onNode(hasSetTextAction()).performTextInput(name)
    onNodeWithText(activity.getString(R.string.submit)).performClick()
    waitUntilLoaded()
}
