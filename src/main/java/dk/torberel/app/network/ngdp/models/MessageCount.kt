/*
 * Holds a mailbox summary from JSON: unread and total counts as plain Ints, plus a nullable
 * latest-sender string and an optional label.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class MessageCount(
    @field:SerializedName("unreadMessages")
    val unreadMessages: Int,
    @field:SerializedName("totalMessages")
    val totalMessages: Int,

    @field:SerializedName("latestMessageFrom")
    val latestMessageFrom: String?,
    @field:SerializedName("label")
    val label: String? = null,
)
