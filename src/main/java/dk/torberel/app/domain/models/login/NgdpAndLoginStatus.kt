/*
 * Turns a login method string and a status string into typed checks, comparing them without regard
 * to case.
 */
package dk.torberel.app.domain.models.login

import java.util.Locale

data class NgdpAndLoginStatus(var method: String = "NEMID", var ngdp: String = "", var status: Int = 0) {
    /**
     * Any unrecognised value falls back to DISABLED; for example "available" maps to AVAILABLE
     * after root-locale uppercasing.
     */
    val getNgdpStatus: NgdpStatus
        get() =
            when (ngdp.uppercase(Locale.ROOT)) {
                "AVAILABLE" -> NgdpStatus.AVAILABLE
                "UNAVAILABLE" -> NgdpStatus.UNAVAILABLE
                "DISABLED" -> NgdpStatus.DISABLED
                else -> NgdpStatus.DISABLED
            }

    val useNgdoLogin: Boolean
        get() = method.uppercase(Locale.ROOT) == "NGDPOIDC"
}
