/*
 * Enumerates nine profile statuses, each mapped to texts by NgdpProfileStatusKt extensions.
 */
package dk.torberel.app.domain.models.ngdp

enum class NgdpProfileStatus {
    DISABLED,
    CONNECTION_ISSUE,
    OPERATIONS_ISSUE,
    NO_CONSENT_PRE_NGDP,
    NO_CONSENT_POST_NGDP,
    READ_MORE,
    CONSENT_GIVEN,
    NO_TOKEN,
    REFRESH_TOKEN_EXPIRED
}
