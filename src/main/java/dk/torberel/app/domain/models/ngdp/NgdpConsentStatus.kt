/*
 * Holds a consent status string; isRegistered is true only for exactly "registered".
 */
package dk.torberel.app.domain.models.ngdp

data class NgdpConsentStatus(
    var status: String
) {
    val isRegistered: Boolean
        get() = status == "registered"
}
