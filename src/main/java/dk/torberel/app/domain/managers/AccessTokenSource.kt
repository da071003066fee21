/*
 * Supplies an access token as a plain string on request.
 */
package dk.torberel.app.domain.managers

interface AccessTokenSource {
    fun getToken(): String
}
