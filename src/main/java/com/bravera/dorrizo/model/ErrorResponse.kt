/*
 * Error body with a numeric code and a message, neither of which has a default.
 */
package com.bravera.dorrizo.model

import com.squareup.moshi.Json

data class ErrorResponse(
    @Json(name = "code")
    val code: Int,
    @Json(name = "error")
    val error: String
)
