/*
 * Holds an age estimate and the queried name, filled from JSON by field name.
 */
package com.fenvetec.databyname.model

data class Age(
    val age: Int,
    val name: String
)
