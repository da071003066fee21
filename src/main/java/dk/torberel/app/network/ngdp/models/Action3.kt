package dk.torberel.app.network.ngdp.models

import java.util.Date

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Unlike Action2, version is an Int and all four times are required Date values. Callers must
 * supply action start and end as well as reservation start and end. The remaining fields default
 * to null.
 */
data class Action3(
    @JsonFieldName("version") val version: Int,
    @JsonFieldName("actionStartTime") val actionStartTime: Date,
    @JsonFieldName("actionEndTime") val actionEndTime: Date,
    @JsonFieldName("reservationStartTime") val reservationStartTime: Date,
    @JsonFieldName("reservationEndTime") val reservationEndTime: Date,
    @JsonFieldName("id") val id: String? = null,
    @JsonFieldName("label") val label: String? = null,
    @JsonFieldName("actionCode") val actionCode: String? = null,
    @JsonFieldName("entryPointUrl") val entryPointUrl: String? = null,
    @JsonFieldName("description") val description: String? = null,
    @JsonFieldName("reservationUUID") val reservationUUID: String? = null,
    @JsonFieldName("reservationAbstract") val reservationAbstract: String? = null,
    @JsonFieldName("location") val location: String? = null,
    @JsonFieldName("organizerMail") val organizerMail: String? = null,
    @JsonFieldName("organizerName") val organizerName: String? = null

)
