/*
 * Carries a total count and an unread count, both defaulting to zero.
 */
package dk.torberel.app.domain.models.protocol

data class Metadata(var total: Int = 0, var unreadCount: Int = 0)
