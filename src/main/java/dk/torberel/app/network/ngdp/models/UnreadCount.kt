package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/** Unread messages of one folder; the number is count.id. */
data class UnreadCount(
    @c_2("folderId") val folderId: String? = null,
    @c_2("mailboxId") val mailboxId: String? = null,
    @c_2("count") val count: FolderCount? = null
)
