package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

data class Sender(
    @c_2("id") val id: String? = null,
    @c_2("name") val name: String? = null
)
