package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Only version is a var; changing it changes hashCode while the object sits in a hash set or map.
 */
data class EmailNotificationSubscription(

    @JsonFieldName("version")
    var version: Long,

    @JsonFieldName("id")
    val id: String? = null,

    @JsonFieldName("email")
    val email: String? = null,

    @JsonFieldName("verificationTime")
    val verificationTime: String? = null,

    @JsonFieldName("confirmationTime")
    val confirmationTime: String? = null
) {
}
