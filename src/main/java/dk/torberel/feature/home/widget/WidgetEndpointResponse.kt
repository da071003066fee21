package dk.torberel.feature.home.widget

import androidx.annotation.Keep

/**
 * Widget response payload.
 */
@Keep
data class WidgetEndpointResponse(
    @field:p6.c_2("name")
    val name: String? = null,
    @field:p6.c_2("messages")
    val messages: List<WidgetEndpointMessage>? = null,
    @field:p6.c_2("unread")
    val unread: Int? = null
)
