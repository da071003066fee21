/*
 * Gson model holding a user token, which is null when the JSON omits it.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class GetUsertokenResponseModel(
    @SerializedName("userToken") val userToken: String? = null
)
