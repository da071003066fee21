package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * skipCount and takeCount must always be given; every other field defaults to null, so callers set
 * only the filters they need.
 */
data class GetOrganisationsRequest(
    @c_2("skipCount") val skipCount: Int,
    @c_2("takeCount") val takeCount: Int,
    @c_2("name") val name: String? = null,
    @c_2("type") val type: String? = null,
    @c_2("cvrNumber") val cvrNumber: List<String>? = null,
    @c_2("searchTerm") val searchTerm: List<String>? = null,
    @c_2("lastUpdated") val lastUpdated: String? = null,
    @c_2("sortFields") val sortFields: List<String>? = null,
    @c_2("any") val any: List<String>? = null,
    @c_2("searchParameters") val searchParameters: Map<String, String>? = null,
    @c_2("fields") val fields: List<String>? = null
)
{
    /** The repository's paging form: a page of [pageSize] from [skipCount], the fields in [projection], matched on [filters]. */
    constructor(skipCount: Int, pageSize: Int, projection: List<String>, filters: Map<String, String>) :
        this(skipCount, pageSize, fields = projection, searchParameters = filters)
}
