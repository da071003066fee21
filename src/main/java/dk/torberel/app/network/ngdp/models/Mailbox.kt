/*
 * Gson model of a mailbox: public and exempt flags and an organisation id, plus optional id, name,
 * owner details and an Access value.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * isPublic is read from the JSON key "public", and access is the only var, so it can be replaced
 * after parsing.
 */
data class Mailbox(
    @SerializedName("public") val isPublic: Boolean,
    @SerializedName("organisationId") val organisationId: Int,
    @SerializedName("exempt") val exempt: Boolean,
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("ownerType") val ownerType: String? = null,
    @SerializedName("ownerName") val ownerName: String? = null,
    @SerializedName("access") var access: Access? = null

)
