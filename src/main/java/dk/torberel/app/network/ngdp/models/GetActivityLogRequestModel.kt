package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is a nullable String, page and size included, so numbers are passed as text, e.g.
 * page "0".
 */
data class GetActivityLogRequestModel(
    @JsonFieldName("dateFrom")
    val dateFrom: String? = null,
    @JsonFieldName("dateTo")
    val dateTo: String? = null,
    @JsonFieldName("any")
    val any: String? = null,
    @JsonFieldName("searchParameter")
    val searchParameter: String? = null,
    @JsonFieldName("page")
    val page: String? = null,
    @JsonFieldName("size")
    val size: String? = null,
    @JsonFieldName("sortField")
    val sortField: String? = null,
    @JsonFieldName("sortOrder")
    val sortOrder: String? = null
)
