package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only identity may be omitted. userId, organisationId, identityTypeId and id have no defaults and
 * must always be supplied.
 */
data class UserIdentity(
    @c_2("userId") val userId: String,
    @c_2("organisationId") val organisationId: Int,
    @c_2("identityTypeId") val identityTypeId: Int,
    @c_2("id") val id: Int,
    @c_2("identity") val identity: String? = null
)
