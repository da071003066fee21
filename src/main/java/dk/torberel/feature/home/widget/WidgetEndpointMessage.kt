package dk.torberel.feature.home.widget

import androidx.annotation.Keep

/**
 * Single message entry in the widget response payload.
 */
@Keep
data class WidgetEndpointMessage(
    @field:p6.c_2("id")
    val id: String,
    @field:p6.c_2("mailboxId")
    val mailboxId: String? = null,
    @field:p6.c_2("folderId")
    val folderId: Int? = null,
    @field:p6.c_2("sender")
    val sender: String,
    @field:p6.c_2("received")
    val received: String? = null,
    @field:p6.c_2("read")
    val read: Boolean,
    @field:p6.c_2("senderLogoUrl")
    val senderLogoUrl: String? = null
)
