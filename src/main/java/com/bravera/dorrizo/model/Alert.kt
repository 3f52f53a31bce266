/*
 * Alert record whose properties are bound to JSON keys of the same names through Moshi. Every
 * property has a default, so an instance built without a value gets "Not available" text, type -1,
 * coordinates of 0.0, or an empty image URL and location name.
 */
package com.bravera.dorrizo.model

import com.squareup.moshi.Json

data class Alert(
    @Json(name = "id")
    val id: String = "Not available",
    @Json(name = "type")
    val type: Int = -1,
    @Json(name = "startTime")
    val startTime: String = "Not available",
    @Json(name = "remarks")
    val remarks: String = "Not available",
    @Json(name = "employeeName")
    val employeeName: String = "Not available",
    @Json(name = "employeeId")
    val employeeId: String = "Not available",
    @Json(name = "imageUrl")
    val imageUrl: String = "",
    @Json(name = "latitude")
    val latitude: Double = 0.0,
    @Json(name = "longitude")
    val longitude: Double = 0.0,
    @Json(name = "locationName")
    val locationName: String = ""

)
