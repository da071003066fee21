package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * userToken defaults to null, so callers must handle a missing token.
 */
data class GetUsertokenResponseModel(
    @c_2("userToken") val userToken: String? = null
)
