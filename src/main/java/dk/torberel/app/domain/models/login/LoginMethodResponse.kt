/*
 * Pairs a login path string with optional app update information.
 */
package dk.torberel.app.domain.models.login

data class LoginMethodResponse(var logonPath: String, var appUpdate: AppUpdate?)
