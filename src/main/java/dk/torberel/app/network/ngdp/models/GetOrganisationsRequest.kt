/*
 * Models the JSON body of a paged organisation query: skipCount and takeCount are required, and
 * each filter, sort and projection field defaults to null.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Under Gson's default settings, null properties are left out of the JSON, so only the filters a
 * caller sets are sent; the secondary constructor fills just fields and searchParameters.
 */
data class GetOrganisationsRequest(
    @SerializedName("skipCount") val skipCount: Int,
    @SerializedName("takeCount") val takeCount: Int,
    @SerializedName("name") val name: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("cvrNumber") val cvrNumber: List<String>? = null,
    @SerializedName("searchTerm") val searchTerm: List<String>? = null,
    @SerializedName("lastUpdated") val lastUpdated: String? = null,
    @SerializedName("sortFields") val sortFields: List<String>? = null,
    @SerializedName("any") val any: List<String>? = null,
    @SerializedName("searchParameters") val searchParameters: Map<String, String>? = null,
    @SerializedName("fields") val fields: List<String>? = null
)
{
    /** The repository's paging form: a page of [pageSize] from [skipCount], the fields in [projection], matched on [filters]. */
    constructor(skipCount: Int, pageSize: Int, projection: List<String>, filters: Map<String, String>) :
        this(skipCount, pageSize, fields = projection, searchParameters = filters)
}
