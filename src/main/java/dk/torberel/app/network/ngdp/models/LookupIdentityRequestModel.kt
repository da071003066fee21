package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * identities defaults to null, which is distinct from an empty list.
 */
data class LookupIdentityRequestModel(
    @c_2("organisationId") val organisationId: Int,
    @c_2("identities") val identities: List<IdentityRequest>? = null
)
