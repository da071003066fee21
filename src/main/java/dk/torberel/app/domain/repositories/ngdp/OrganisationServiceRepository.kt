/*
 * Wraps the organisation service API to page through organisations of one sender type and to load
 * one organisation or its CITIZEN contact groups. Calls wrapped in runCatching and bodyOrNull give
 * null on failure, while getOrganisation throws on a null body.
 */
package dk.torberel.app.domain.repositories.ngdp

import dk.torberel.app.network.ngdp.apis.OrganisationServiceApi
import dk.torberel.app.network.ngdp.models.GetOrganisationsRequest
import dk.torberel.app.network.ngdp.models.OrganisationContactGroupsWithContactPoints
import dk.torberel.app.network.ngdp.models.OrganisationInformation
import dk.torberel.app.network.ngdp.models.SenderType
import httputil.bodyOrNull
import httputil.successfulBody

class OrganisationServiceRepository constructor(
    private val api: OrganisationServiceApi,
) {
    /**
     * getOrganisations keeps requesting pages while a page returns exactly this many items.
     */
    private val pageSize = 200

    companion object {
    }

    /**
     * Every recursive call appends to the same data list and its return value is discarded, so a
     * failed later page still leaves the earlier pages in the result.
     */
    suspend fun getOrganisations(
        organisationType: SenderType,
        skipCount: Int = 0,
        data: MutableList<OrganisationInformation> = mutableListOf()
    ): List<OrganisationInformation>? {
        val filters = mapOf("authorityType" to organisationType.toString())
        val result = bodyOrNull(runCatching {
            api.organisationServiceGetOrganisations(GetOrganisationsRequest(
                skipCount = skipCount,
                pageSize = pageSize,
                projection = listOf("name"),
                filters = filters,
            ))
        })
        if (result == null) return null
        // Null items return null rather than the list built so far.
        return result.items?.let {
            data.addAll(it.toList())
            // A full page means more results may follow
            if (result.itemCount == pageSize)
                // Example: a page with itemCount 200 requests again with skipCount plus one, and a
                // page with itemCount 150 stops.
                getOrganisations(organisationType, skipCount + 1, data)
            data
        }
    }

    suspend fun getOrganisation(organisationId: String): OrganisationInformation {
        return successfulBody(api.getOrganisation(organisationId))!!
    }

    suspend fun getContactPoints(organisationId: String, skipCount: Int = 0, data: MutableList<OrganisationInformation> = mutableListOf()): OrganisationContactGroupsWithContactPoints? {
        return bodyOrNull(runCatching {
            api.organisationServiceGetContactGroupsAndContactPointsByOrganisationId(organisationId, "CITIZEN")
        })
    }

    suspend fun getSubContactGroup(contactGroupId:String, organisationId: String,): OrganisationContactGroupsWithContactPoints? {
        return bodyOrNull(runCatching {
            // The API takes organisationId before contactGroupId, the reverse of this method's
            // parameter order.
            api.organisationServiceGetContactGroupsAndContactPointsByOrganisationGroupId(
                organisationId,
                contactGroupId,
                "CITIZEN")
        })
    }
}
