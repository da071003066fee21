package dk.torberel.app.network.ngdp.models

import p6.c_2

/**
 * userToken defaults to null, so an instance can carry no token.
 */
data class GetUserTokenQueryHandlerResponse(
    @c_2("userToken")
    val userToken: String? = null
)
