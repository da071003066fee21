/*
 * Gson maps one identity record's JSON keys onto these properties, and identity is the only
 * nullable one, defaulting to null.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class GetIdentitiesQueryHandlerResponse(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("organisationId")
    val organisationId: Int,
    @SerializedName("identityTypeId")
    val identityTypeId: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("identity")
    val identity: String? = null
)
