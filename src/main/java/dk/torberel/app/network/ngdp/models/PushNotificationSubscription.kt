/*
 * Gson model of a push-notification subscription, holding device, token, provider, instance and
 * tenant strings plus a numeric version.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Only version is non-null; every string field stays null when its key is missing from the JSON.
 */
data class PushNotificationSubscription(
    @field:SerializedName("version")
    val version: Long,
    @field:SerializedName("id")
    val id: String? = null,
    @field:SerializedName("providerType")
    val providerType: String? = null,
    @field:SerializedName("deviceId")
    val deviceId: String? = null,
    @field:SerializedName("deviceToken")
    val deviceToken: String? = null,
    @field:SerializedName("instanceId")
    val instanceId: String? = null,
    @field:SerializedName("tenantId")
    val tenantId: String? = null,
)
