/*
 * Starts the app by hosting the MainScreen composable as the activity's Compose content.
 */
package com.fenvetec.databyname.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The superclass setup runs before any content is set.
        super.onCreate(savedInstanceState)

        // Initialize Compose content
        setContent {
            MainScreen()
        }
    }
}
