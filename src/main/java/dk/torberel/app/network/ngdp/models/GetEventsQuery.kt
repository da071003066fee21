/*
 * Describes an event query sent as JSON through Gson, with date range, tag, operator, sort fields,
 * search parameters, field selection, paging and language.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a caller uses named arguments to set only
 * the filters it needs; skipCount and takeCount carry paging.
 */
data class GetEventsQuery(
    @SerializedName("dateFrom")
    val dateFrom: String? = null,
    @SerializedName("dateTo")
    val dateTo: String? = null,
    @SerializedName("eventTag")
    val eventTag: String? = null,
    @SerializedName("operator")
    val operator: String? = null,
    @SerializedName("sortFields")
    val sortFields: List<String>? = null,
    @SerializedName("any")
    val any: List<String>? = null,
    @SerializedName("searchParameters")
    val searchParameters: Map<String, String>? = null,
    @SerializedName("fields")
    val fields: List<String>? = null,
    @SerializedName("skipCount")
    val skipCount: Int? = null,
    @SerializedName("takeCount")
    val takeCount: Int? = null,
    @SerializedName("language")
    val language: String? = null
)
