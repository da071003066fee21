package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

data class TrashedUnreadCountResponse(
    @c_2("count") val count: Int
)
