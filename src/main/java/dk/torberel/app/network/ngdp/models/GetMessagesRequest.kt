package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * mailboxId and includeSigningRequests have no default and must always be given. searchValue is
 * the one optional field whose default is not null.
 */
data class GetMessagesRequest(
    @c_2("mailboxId")
    val mailboxId: String,
    @c_2("includeSigningRequests")
    val includeSigningRequests: Boolean = false,
    @c_2("folderId")
    val folderId: String? = null,
    @c_2("folderType")
    val folderType: String? = null,
    @c_2("skipCount")
    val skipCount: Int? = null,
    @c_2("takeCount")
    val takeCount: Int? = null,
    @c_2("read")
    val read: Boolean? = null,
    @c_2("sortOrder")
    val sortOrder: String? = null,
    @c_2("searchValue")
    val searchValue: String? = "",
    @c_2("language")
    val language: String? = null,
    @c_2("senderId")
    val senderId: String? = null,
    @c_2("skipCount1")
    val skipCount1: Boolean? = null,
    @c_2("pageIndex")
    val pageIndex: Int? = null,
    @c_2("pageSize")
    val pageSize: Int? = null,
    @c_2("folder")
    val folder: String? = null,
    @c_2("orderBy")
    val orderBy: String? = null,
    @c_2("search")
    val search: String? = null
)
