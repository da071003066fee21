package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * id, isConfirmed and userId have no default, so every construction must supply them.
 */
data class EmailVerification(

    @JsonFieldName("id")
    val id: Int,

    @JsonFieldName("isConfirmed")
    val isConfirmed: Boolean,

    @JsonFieldName("userId")
    val userId: String,

    @JsonFieldName("emailAddress")
    val emailAddress: String? = null,

    @JsonFieldName("verificationDate")
    val verificationDate: String? = null
) {
}
