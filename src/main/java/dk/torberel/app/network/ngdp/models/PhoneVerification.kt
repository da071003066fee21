package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * id, isConfirmed and userId are required; the rest default to null. verificationDate stays a raw
 * String and is never parsed here.
 */
data class PhoneVerification(
    @JsonFieldName("id") val id: Int,
    @JsonFieldName("isConfirmed") val isConfirmed: Boolean,
    @JsonFieldName("userId") val userId: String,
    @JsonFieldName("phoneNumber") val phoneNumber: String? = null,
    @JsonFieldName("countryCodeId") val countryCodeId: Int? = null,
    @JsonFieldName("verificationDate") val verificationDate: String? = null
)
