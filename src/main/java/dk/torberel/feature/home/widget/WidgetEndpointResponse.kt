package dk.torberel.feature.home.widget

import androidx.annotation.Keep

/**
 * Widget response payload.
 */
@Keep
data class WidgetEndpointResponse(
    @field:com.google.gson.annotations.SerializedName("name")
    val name: String? = null,
    @field:com.google.gson.annotations.SerializedName("messages")
    val messages: List<WidgetEndpointMessage>? = null,
    @field:com.google.gson.annotations.SerializedName("unread")
    val unread: Int? = null
)
