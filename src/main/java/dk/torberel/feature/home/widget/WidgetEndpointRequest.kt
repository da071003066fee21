package dk.torberel.feature.home.widget

import androidx.annotation.Keep

/**
 * Widget request payload.
 */
@Keep
data class WidgetEndpointRequest(
    val widgetType: String
)
