package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * The expire value is kept as an unparsed string and is null when absent.
 */
data class SigningRequest(
    @c_2("expire") val expire: String? = null
)
