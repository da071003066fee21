package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * latestMessageFrom is nullable but has no default, so callers must pass it, even as null.
 */
data class MessageCount(
    @field:c_2("unreadMessages")
    val unreadMessages: Int,
    @field:c_2("totalMessages")
    val totalMessages: Int,

    @field:c_2("latestMessageFrom")
    val latestMessageFrom: String?,
    @field:c_2("label")
    val label: String? = null,
)
