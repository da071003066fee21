/*
 * Carries the access token, cNonce and cNonceExpiresIn from a credential request.
 */
package dk.torberel.app.injection

data class IdentityCredentialsResponse(
    val accessToken: String,
    val cNonce: String,
    val cNonceExpiresIn: Int
)
