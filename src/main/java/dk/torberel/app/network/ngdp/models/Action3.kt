/*
 * Carries the same JSON keys as Action2 but types all four times as java.util.Date and version as
 * Int rather than Long, so callers get dates instead of strings.
 */
package dk.torberel.app.network.ngdp.models

import java.util.Date

import com.google.gson.annotations.SerializedName

/**
 * All four times are required here, unlike Action2 where only the reservation times are, so
 * callers must pass version plus four dates; the remaining ten fields default to null.
 */
data class Action3(
    @SerializedName("version") val version: Int,
    @SerializedName("actionStartTime") val actionStartTime: Date,
    @SerializedName("actionEndTime") val actionEndTime: Date,
    @SerializedName("reservationStartTime") val reservationStartTime: Date,
    @SerializedName("reservationEndTime") val reservationEndTime: Date,
    @SerializedName("id") val id: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("actionCode") val actionCode: String? = null,
    @SerializedName("entryPointUrl") val entryPointUrl: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("reservationUUID") val reservationUUID: String? = null,
    @SerializedName("reservationAbstract") val reservationAbstract: String? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("organizerMail") val organizerMail: String? = null,
    @SerializedName("organizerName") val organizerName: String? = null

)
