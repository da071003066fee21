package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

@Suppress("unused")
data class GetResolveTokenResponseModel(
    @c_2("userWasCreated")
    val userWasCreated: Boolean,
    @c_2("userStatus")
    val userStatus: String? = null,
    @c_2("sub")
    val sub: String? = null
)
