/*
 * Enumerates eight information box kinds; the constants carry no data or behavior.
 */
package dk.torberel.app.domain.models.ngdp

enum class NgdpInformationBoxType {
    NONE,
    UPDATE_NGDP_INFORMATION,
    SHOW_CONSENT_PRE_NGDP,
    SHOW_CONSENT_POST_NGDP,
    NGDP_NO_TOKEN,
    NGDP_CONNECTION_ISSUE,
    NGDP_OPERATIONS_ISSUE,
    SHOW_CONSENT_THANKS_PRE_NGDP
}
