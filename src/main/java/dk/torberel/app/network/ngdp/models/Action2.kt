package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Only version and the two reservation times lack a default, so they must always be supplied.
 * Every other field may be null. Times stay as unparsed strings, and version is a Long.
 */
data class Action2 constructor(
    @JsonFieldName("version") val version: Long,
    @JsonFieldName("reservationStartTime") val reservationStartTime: String,
    @JsonFieldName("reservationEndTime") val reservationEndTime: String,
    @JsonFieldName("id") val id: String? = null,
    @JsonFieldName("label") val label: String? = null,
    @JsonFieldName("actionCode") val actionCode: String? = null,
    @JsonFieldName("actionStartTime") val actionStartTime: String? = null,
    @JsonFieldName("actionEndTime") val actionEndTime: String? = null,
    @JsonFieldName("entryPointUrl") val entryPointUrl: String? = null,
    @JsonFieldName("description") val description: String? = null,
    @JsonFieldName("reservationUUID") val reservationUUID: String? = null,
    @JsonFieldName("reservationAbstract") val reservationAbstract: String? = null,
    @JsonFieldName("location") val location: String? = null,
    @JsonFieldName("organizerMail") val organizerMail: String? = null,
    @JsonFieldName("organizerName") val organizerName: String? = null
)
