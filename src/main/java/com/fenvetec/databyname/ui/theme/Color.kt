/*
 * Colour constants, as packed ARGB values, for the app's composables.
 */
package com.fenvetec.databyname.ui.theme

import androidx.compose.ui.graphics.Color

val blue500 = Color(0xFF2196F3)

// A dark yellow, so that the age stays readable on the light background.
val ageYellow = Color(0xFFB8860B)
