/*
 * Holds a tenant id with its access and refresh tokens; all three fields are required.
 */
package com.bravera.dorrizo.model

import com.squareup.moshi.Json

data class User(
    @Json(name = "tenantId") val tenantId: String,
    @Json(name = "accessToken") val accessToken: String,
    @Json(name = "refreshToken") val refreshToken: String
)
