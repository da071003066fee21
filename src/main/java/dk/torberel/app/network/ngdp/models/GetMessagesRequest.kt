/*
 * Holds the options for fetching a mailbox's messages as a Gson-serialized JSON body, where
 * mailboxId is the only value a caller must supply.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Two paging pairs sit side by side, skipCount/takeCount and pageIndex/pageSize, both null by
 * default. includeSigningRequests defaults to false, and searchValue is the only string with a
 * non-null default, so both hold a value even when the caller leaves them out.
 */
data class GetMessagesRequest(
    @SerializedName("mailboxId")
    val mailboxId: String,
    @SerializedName("includeSigningRequests")
    val includeSigningRequests: Boolean = false,
    @SerializedName("folderId")
    val folderId: String? = null,
    @SerializedName("folderType")
    val folderType: String? = null,
    @SerializedName("skipCount")
    val skipCount: Int? = null,
    @SerializedName("takeCount")
    val takeCount: Int? = null,
    @SerializedName("read")
    val read: Boolean? = null,
    @SerializedName("sortOrder")
    val sortOrder: String? = null,
    @SerializedName("searchValue")
    val searchValue: String? = "",
    @SerializedName("language")
    val language: String? = null,
    @SerializedName("senderId")
    val senderId: String? = null,
    @SerializedName("skipCount1")
    val skipCount1: Boolean? = null,
    @SerializedName("pageIndex")
    val pageIndex: Int? = null,
    @SerializedName("pageSize")
    val pageSize: Int? = null,
    @SerializedName("folder")
    val folder: String? = null,
    @SerializedName("orderBy")
    val orderBy: String? = null,
    @SerializedName("search")
    val search: String? = null
)
