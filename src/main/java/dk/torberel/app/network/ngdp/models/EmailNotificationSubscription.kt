/*
 * Gson-mapped JSON shape of an email notification subscription; each property binds to its
 * annotated key.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Only version is mutable; the other fields change through copy().
 */
data class EmailNotificationSubscription(

    @SerializedName("version")
    var version: Long,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("verificationTime")
    val verificationTime: String? = null,

    @SerializedName("confirmationTime")
    val confirmationTime: String? = null
) {
}
