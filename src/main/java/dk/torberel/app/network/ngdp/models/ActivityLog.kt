/*
 * Maps one activity-log entry from JSON; every field defaults to null, so ActivityLog() is valid
 * and date stays an unparsed string.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class ActivityLog(
    @SerializedName("id") val id: String? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("eventType") val eventType: String? = null,
    @SerializedName("descriptions") val descriptions: String? = null
)
