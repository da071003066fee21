package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both collections are optional and default to null, so either may be absent.
 */
data class OrganisationContactGroupsWithContactPoints(
    @c_2("contactGroups")
    val contactGroups: ResponseCollectionOfContactGroup? = null,
    @c_2("contactPoints")
    val contactPoints: ResponseCollectionOfContactPoint? = null,
)
