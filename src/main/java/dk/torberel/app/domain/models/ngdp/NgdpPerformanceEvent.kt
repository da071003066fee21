/*
 * Enumerates three performance measurement events, carrying no data or behavior.
 */
package dk.torberel.app.domain.models.ngdp

enum class NgdpPerformanceEvent {
    INBOX_OPEN_MEASUREMENT,
    MESSAGE_OPEN_MEASUREMENT,
    ATTACHMENT_OPEN_MEASUREMENT
}
