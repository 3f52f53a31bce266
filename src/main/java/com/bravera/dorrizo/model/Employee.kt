/*
 * Employee record bound to JSON keys of the same names through Moshi. Defaults give an empty uuid
 * and image URL, "Unavailable" for name and ID, and "N/A" for the contact and relationship fields.
 */
package com.bravera.dorrizo.model

import com.squareup.moshi.Json

data class Employee(
    @Json(name = "uuid")
    val uuid: String = "",
    @Json(name = "name")
    val name: String = "Unavailable",
    @Json(name = "employeeId")
    val employeeId: String = "Unavailable",
    @Json(name = "contactNumber")
    val contactNumber: String = "N/A",
    @Json(name = "emergencyContactNumber")
    val emergencyContactNumber: String = "N/A",
    @Json(name = "emergencyContactName")
    val emergencyContactName: String = "N/A",
    @Json(name = "relationship")
    val relationship: String = "N/A",
    @Json(name = "imageUrl")
    val imageUrl: String = ""
)
