package com.fenvetec.databyname

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.ComposeTestRule

/** Starts the stand-in services of stubs/ once per JVM, on free ports, and points the app's settings at them. */
fun startStubServices() {
    if (System.getProperty("agify.url") == null) {
        val ports = PredictionServices.start()
        listOf("agify.url", "genderize.url", "nationalize.url").forEachIndexed { i, setting ->
            System.setProperty(setting, "http://127.0.0.1:" + ports[i])
        }
    }
}

/** Waits until no section shows its loading indicator. */
fun ComposeTestRule.waitUntilLoaded() = waitUntil(10_000) {
    onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isEmpty()
}
