/*
 * Holds a token response; toString prints type, access and refresh tokens, but not expires_in.
 */
package dk.torberel.app.domain.models.login

data class AccessToken(
    var access_token: String,
    var expires_in: Int,
    var token_type: String,
    var refresh_token: String
) {
    override fun toString(): String {
        return "Type: $token_type \nToken: $access_token \nRefresh: $refresh_token"
    }
}
