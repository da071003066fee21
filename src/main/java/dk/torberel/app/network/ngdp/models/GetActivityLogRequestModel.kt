/*
 * Request model for an activity log query, covering a date range, search text, paging and sorting.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String, including page and size, so numeric paging values are passed
 * as text.
 */
data class GetActivityLogRequestModel(
    @SerializedName("dateFrom")
    val dateFrom: String? = null,
    @SerializedName("dateTo")
    val dateTo: String? = null,
    @SerializedName("any")
    val any: String? = null,
    @SerializedName("searchParameter")
    val searchParameter: String? = null,
    @SerializedName("page")
    val page: String? = null,
    @SerializedName("size")
    val size: String? = null,
    @SerializedName("sortField")
    val sortField: String? = null,
    @SerializedName("sortOrder")
    val sortOrder: String? = null
)
