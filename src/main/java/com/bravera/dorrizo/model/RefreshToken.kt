/*
 * Pairs a tenant with its refresh token under matching Moshi JSON keys.
 */
package com.bravera.dorrizo.model

import com.squareup.moshi.Json

data class RefreshToken(
    @Json(name = "tenant") val tenant: String,
    @Json(name = "refreshToken") val refreshToken: String
)
