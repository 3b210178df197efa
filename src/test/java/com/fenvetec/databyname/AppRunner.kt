/*
 * Runs the app once under Robolectric so that the composed screen can be dumped and drawn. The
 * steps must keep their order: services, then the optional search, then an idle wait, then the
 * tree dump and the screenshot.
 */
package com.fenvetec.databyname

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import com.fenvetec.databyname.ui.MainActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start: on a phone Android's launcher calls MainActivity; here Robolectric is the host.
 * `mvn -q test -Dtest=AppRunner [-Dname=Anna]` starts the stand-in services (stubs/), launches the real
 * MainActivity, searches the name if one is given, prints the screen's semantics tree and writes
 * target/screen.png. It asserts nothing, and the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRunner {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        // Must come before the search, so its requests reach the local services.
        startStubServices()
        System.getProperty("name")?.let { rule.search(it) }
        rule.waitForIdle()
        println(rule.onRoot().printToString())
        val file = File("target/screen.png")
        // A view must be drawn on the main thread.
        rule.runOnUiThread {
            val view = rule.activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            // Under the NATIVE graphics mode set on the class, this fills the bitmap with real
            // pixels; the legacy mode does not render them.
            view.draw(Canvas(bitmap))
            // The quality argument is ignored for PNG, which is lossless.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("Screenshot: " + file.absolutePath)
    }
}
