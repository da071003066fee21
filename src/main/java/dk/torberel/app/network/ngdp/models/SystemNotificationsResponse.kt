/*
 * A system notification's id and its expands, each null when the reply omits them.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class SystemNotificationsResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("expands") val expands: SystemNotificationExpands? = null
)
