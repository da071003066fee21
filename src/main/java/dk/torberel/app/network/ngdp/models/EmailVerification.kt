/*
 * Gson-mapped JSON record of an email verification for one user.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * id, isConfirmed and userId have no defaults; the rest start null.
 */
data class EmailVerification(

    @SerializedName("id")
    val id: Int,

    @SerializedName("isConfirmed")
    val isConfirmed: Boolean,

    @SerializedName("userId")
    val userId: String,

    @SerializedName("emailAddress")
    val emailAddress: String? = null,

    @SerializedName("verificationDate")
    val verificationDate: String? = null
) {
}
