/*
 * Wraps the mobile access state, as MobileAccess.status holds it.
 */
package dk.torberel.app.domain.models.mobileaccess

data class AccessStatus(
    val type: AccessType
)
