/*
 * The states mobile access can be in, from not activated to blocked.
 */
package dk.torberel.app.domain.models.mobileaccess

enum class AccessType {
    NotActivated,
    Activated,
    TimePenalty,
    Blocked
}
