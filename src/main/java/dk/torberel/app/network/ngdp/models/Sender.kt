/*
 * Gson model of a sender: its id and name, each null when absent.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class Sender(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null
)
