/*
 * Moshi-mapped shift record for an area, holding dates and times as unparsed strings, a recurring
 * day number and a list of employee strings.
 */
package com.bravera.dorrizo.model

import com.squareup.moshi.Json

/**
 * Every field has a default (-1 for ids, "N/A" for text, 0 for recurringDay, empty employees), so
 * Shift() needs no arguments.
 */
data class Shift(
    @Json(name = "id") val id: Int = -1,
    @Json(name = "area") val area: Int = -1,
    @Json(name = "areaName") val areaName: String = "N/A",
    @Json(name = "name") val name: String = "N/A",
    @Json(name = "startDate") val startDate: String = "N/A",
    @Json(name = "endDate") val endDate: String = "N/A",
    @Json(name = "startTime") val startTime: String = "N/A",
    @Json(name = "endTime") val endTime: String = "N/A",
    @Json(name = "recurringDay") val recurringDay: Int = 0,
    @Json(name = "createdDate") val createdDate: String = "N/A",
    @Json(name = "modifiedDate") val modifiedDate: String = "N/A",
    @Json(name = "employees") val employees: List<String> = emptyList()
)
