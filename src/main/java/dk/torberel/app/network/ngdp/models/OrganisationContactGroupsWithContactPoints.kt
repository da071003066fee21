/*
 * Bundles contact groups and contact points as two separate response collections, each null by
 * default.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class OrganisationContactGroupsWithContactPoints(
    @SerializedName("contactGroups")
    val contactGroups: ResponseCollectionOfContactGroup? = null,
    @SerializedName("contactPoints")
    val contactPoints: ResponseCollectionOfContactPoint? = null,
)
