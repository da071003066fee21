package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/** Unread messages of one folder; the number is count.id. */
data class UnreadCount(
    @SerializedName("folderId") val folderId: String? = null,
    @SerializedName("mailboxId") val mailboxId: String? = null,
    @SerializedName("count") val count: FolderCount? = null
)
