package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field defaults to null, so any absent key leaves it null, including id.
 */
data class ContactGroup(
        @JsonFieldName("name") val name: String? = null,
        @JsonFieldName("id") val id: String? = null,
        @JsonFieldName("organisationId") val organisationId: String? = null,
        @JsonFieldName("description") val description: String? = null
)
