package dk.torberel.feature.home.widget

import androidx.annotation.Keep

/**
 * Single message entry in the widget response payload.
 */
@Keep
data class WidgetEndpointMessage(
    @field:com.google.gson.annotations.SerializedName("id")
    val id: String,
    @field:com.google.gson.annotations.SerializedName("mailboxId")
    val mailboxId: String? = null,
    @field:com.google.gson.annotations.SerializedName("folderId")
    val folderId: Int? = null,
    @field:com.google.gson.annotations.SerializedName("sender")
    val sender: String,
    @field:com.google.gson.annotations.SerializedName("received")
    val received: String? = null,
    @field:com.google.gson.annotations.SerializedName("read")
    val read: Boolean,
    @field:com.google.gson.annotations.SerializedName("senderLogoUrl")
    val senderLogoUrl: String? = null
)
