/*
 * Moshi-mapped username and password pair; both are required non-null strings.
 */
package com.bravera.dorrizo.model

import com.squareup.moshi.Json

data class UserCredential(
    @Json(name = "username") val username: String,
    @Json(name = "password") val password: String
)
