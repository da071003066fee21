/*
 * Lists the three states NgdpAndLoginStatus can derive from its text field.
 */
package dk.torberel.app.domain.models.login

enum class NgdpStatus {
    AVAILABLE,
    DISABLED,
    UNAVAILABLE,
}
