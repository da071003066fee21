/*
 * Pairs a cpr string with a boolean result; both are nullable.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class UserTokenRequestModel(
    @SerializedName("cpr")val cpr: String? = null,
    @SerializedName("result")val result: Boolean? = null
)
