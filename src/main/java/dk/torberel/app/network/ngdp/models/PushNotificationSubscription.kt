package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Only version is non-null; every id and token is an optional String defaulting to null.
 */
data class PushNotificationSubscription(
    @field:JsonFieldName("version")
    val version: Long,
    @field:JsonFieldName("id")
    val id: String? = null,
    @field:JsonFieldName("providerType")
    val providerType: String? = null,
    @field:JsonFieldName("deviceId")
    val deviceId: String? = null,
    @field:JsonFieldName("deviceToken")
    val deviceToken: String? = null,
    @field:JsonFieldName("instanceId")
    val instanceId: String? = null,
    @field:JsonFieldName("tenantId")
    val tenantId: String? = null,
)
