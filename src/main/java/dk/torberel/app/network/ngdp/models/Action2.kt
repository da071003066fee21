/*
 * Maps one action and its reservation window to JSON, each property bound to its key by
 * @SerializedName so Kotlin names can change without changing the wire format; every time stays a
 * raw string for callers to parse.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Only version and the two reservation times lack defaults, so callers building one must pass
 * these three; the other twelve stay null unless given.
 */
data class Action2 constructor(
    @SerializedName("version") val version: Long,
    @SerializedName("reservationStartTime") val reservationStartTime: String,
    @SerializedName("reservationEndTime") val reservationEndTime: String,
    @SerializedName("id") val id: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("actionCode") val actionCode: String? = null,
    @SerializedName("actionStartTime") val actionStartTime: String? = null,
    @SerializedName("actionEndTime") val actionEndTime: String? = null,
    @SerializedName("entryPointUrl") val entryPointUrl: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("reservationUUID") val reservationUUID: String? = null,
    @SerializedName("reservationAbstract") val reservationAbstract: String? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("organizerMail") val organizerMail: String? = null,
    @SerializedName("organizerName") val organizerName: String? = null
)
