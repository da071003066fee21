package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields default to null, so an instance with no values set can be built.
 */
data class UserTokenRequestModel(
    @c_2("cpr")val cpr: String? = null,
    @c_2("result")val result: Boolean? = null
)
