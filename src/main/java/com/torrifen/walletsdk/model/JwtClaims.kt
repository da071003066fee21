package com.torrifen.walletsdk.model

/**
 * Represents the claims associated with a JWT token.
 *
 * @property iss The issuer of the token.
 * @property iat The time at which the JWT was issued.
 * @property exp The expiration time of the JWT.
 * @property aud The intended audience of the JWT.
 * @property nonce The nonce of the JWT.
 * @property types The types claim of the JWT.
 * @property format The format claim of the JWT.
 */
data class JwtClaims(
    val iss: String,
    val iat: Long,
    val exp: Long,
    val aud: String,
    val nonce: String,
    val types: String,
    val format: String
)
