/*
 * Holds a gender label and its probability, filled from JSON by field name.
 */
package com.fenvetec.databyname.model

data class Gender(
    val gender: String,
    val probability: Float
)
