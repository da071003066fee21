/*
 * Pairs a message with its primary and secondary texts, its unread flag, and an optional logo URL
 * and bitmap.
 */
package dk.torberel.feature.home.widget

import android.graphics.Bitmap
import dk.torberel.app.domain.models.message.Message

data class WidgetMessageItem(
    val message: Message,
    val primaryText: String,
    val secondaryText: String,
    val unread: Boolean,
    val logoUrl: String?,
    val logoBitmap: Bitmap?
)
