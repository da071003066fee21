package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * userToken defaults to null, so an instance can carry no token.
 */
data class GetUserTokenQueryHandlerResponse(
    @c_2("userToken")
    val userToken: String? = null
)
