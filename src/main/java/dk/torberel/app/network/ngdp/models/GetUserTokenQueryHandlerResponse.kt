/*
 * Holds the JSON reply carrying a single optional userToken string.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class GetUserTokenQueryHandlerResponse(
    @SerializedName("userToken")
    val userToken: String? = null
)
