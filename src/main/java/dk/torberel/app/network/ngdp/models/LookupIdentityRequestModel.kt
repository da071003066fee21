/*
 * Request body carrying an organisation id and an optional list of IdentityRequest entries to look
 * up.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class LookupIdentityRequestModel(
    @SerializedName("organisationId") val organisationId: Int,
    @SerializedName("identities") val identities: List<IdentityRequest>? = null
)
