/*
 * Wraps a login error code. Each flag matches one exact code and is false when the code is null.
 */
package dk.torberel.app.domain.models.login

data class LoginError(var error: String?)
{
    val requireCpr: Boolean get() = error != null && error.equals("failed.askcpr")
    val isCvrNotSupported: Boolean get() = error != null && error.equals("failed.cvr")
}
