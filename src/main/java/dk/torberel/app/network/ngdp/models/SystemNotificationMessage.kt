/*
 * One language's text of a system notification: a title and body that stay null when the JSON
 * lacks them.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class SystemNotificationMessage(
    @SerializedName("language") val language: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("body") val body: String? = null
)
