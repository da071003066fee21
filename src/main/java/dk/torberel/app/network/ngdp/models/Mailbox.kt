package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * access is the only mutable field; isPublic keeps the key "public" despite its different name.
 */
data class Mailbox(
    @c_2("public") val isPublic: Boolean,
    @c_2("organisationId") val organisationId: Int,
    @c_2("exempt") val exempt: Boolean,
    @c_2("id") val id: String? = null,
    @c_2("name") val name: String? = null,
    @c_2("ownerType") val ownerType: String? = null,
    @c_2("ownerName") val ownerName: String? = null,
    @c_2("access") var access: Access? = null

)
