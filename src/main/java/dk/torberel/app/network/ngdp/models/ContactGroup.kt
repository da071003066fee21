/*
 * Carries a contact group's name, id, organisation id and description, mapped from the JSON keys
 * named in SerializedName.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null, so any missing key leaves that field null.
 */
data class ContactGroup(
        @SerializedName("name") val name: String? = null,
        @SerializedName("id") val id: String? = null,
        @SerializedName("organisationId") val organisationId: String? = null,
        @SerializedName("description") val description: String? = null
)
