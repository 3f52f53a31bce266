/*
 * Option entry with no JSON mapping. Its id defaults to -2, and its name and value to "N/A".
 */
package com.bravera.dorrizo.model

data class Option(
    val id: Int = -2,
    val name: String = "N/A",
    val value: String = "N/A",
    val subtitle: String = "",
    val uuid: String = ""
)
