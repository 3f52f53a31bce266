/*
 * Moshi-mapped project record whose constructor defaults are -1 and "All Pins".
 */
package com.bravera.dorrizo.model

import com.squareup.moshi.Json

data class Project(
    @Json(name = "id") val id: Int = -1,
    @Json(name = "name") val name: String = "All Pins"
)
