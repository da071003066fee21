package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every property defaults to null, so EventType() is a valid instance.
 */
data class EventType(

    @JsonFieldName("type")
    val type: String? = null
) {
}
