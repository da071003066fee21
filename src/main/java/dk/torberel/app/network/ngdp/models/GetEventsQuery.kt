package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so GetEventsQuery() sets no filter, paging or language, and
 * callers name only the fields they need.
 */
data class GetEventsQuery(
    @c_2("dateFrom")
    val dateFrom: String? = null,
    @c_2("dateTo")
    val dateTo: String? = null,
    @c_2("eventTag")
    val eventTag: String? = null,
    @c_2("operator")
    val operator: String? = null,
    @c_2("sortFields")
    val sortFields: List<String>? = null,
    @c_2("any")
    val any: List<String>? = null,
    @c_2("searchParameters")
    val searchParameters: Map<String, String>? = null,
    @c_2("fields")
    val fields: List<String>? = null,
    @c_2("skipCount")
    val skipCount: Int? = null,
    @c_2("takeCount")
    val takeCount: Int? = null,
    @c_2("language")
    val language: String? = null
)
