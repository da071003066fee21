package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable with a null default, so an empty instance is valid. The date stays an
 * unparsed string.
 */
data class ActivityLog(
    @JsonFieldName("id") val id: String? = null,
    @JsonFieldName("date") val date: String? = null,
    @JsonFieldName("eventType") val eventType: String? = null,
    @JsonFieldName("descriptions") val descriptions: String? = null
)
